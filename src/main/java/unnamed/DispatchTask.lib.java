// Library cases of DispatchTask (Compose layout/text/bring-into-view, paging, CameraX operating mode,
// view listeners) that no built file constructs, moved here verbatim out of DispatchTask.run's switch.
// Left out of the build (left-out.txt). Kinds: 0, 1, 2, 3 (a sheet state's two callbacks; FriendHoldHandler's
// "DispatchTask(3)" is another class: a Runnable with a target, see UnlockTask), 4, 5, 6, 8, 9, 12, 13, 14, 15, 16, 23, 24, 25.
// To bring one back, move its lines into the switch of DispatchTask.java once a built file constructs
// that kind and the names it uses exist.
package unnamed;

final class DispatchTaskLib {
  public byte opCode;
  public Object receiver;
  public Object argument;
  public Object extra;

  public final Object run() {
    switch (opCode) {
        // Attaches the loader first, then updates the shared counter, so the counter only changes
        // after attach() returns normally.
        case 0:
            Loader this_doAttach = (Loader) receiver;
            BackoffPolicy watcher = (BackoffPolicy) argument;
            Index self = (Index) extra;
            this_doAttach.attach();
            AtomicInteger nextN = watcher.counter;
            int layer = self.layer;
            // decrements only while the 4-bit field at bit 27 matches the layer
            while (true) {
                // Compare-and-set retry loop: if another thread changes the counter between get
                // and compareAndSet, it reads again, so the decision and the decrement act on one
                // value. Example: c = 0x10000005 and layer 2 gives a field of 2 and next =
                // 0x10000004. With layer 3 the value is written back unchanged.
                int c = nextN.get();
                int next = (c >>> 27 & 15) == layer ? c - 1 : c;
                if (nextN.compareAndSet(c, next))
                    break;
            }
            Unit unit = Unit.INSTANCE;
            return unit;
        case 1:
            Checker this_reconnectObserver = (Checker) receiver;
            Scope scope = (Scope) argument;
            MutableValue frameJob = (MutableValue) extra;
            // When shouldReconnect is false, nothing launches and frameJob keeps its value.
            if (this_reconnectObserver.shouldReconnect()) {
                Launcher.launch(scope, null, null, new Action(this_reconnectObserver, null, (byte) 0), 3);
                frameJob.setValue(false);
            }
            Unit unit1 = Unit.INSTANCE;
            return unit1;
        case 2:
            Settings this_h = (Settings) receiver;
            Scope scope1 = (Scope) argument;
            Settings callback = (Settings) extra;
            // Both paths return TRUE. The expand action is launched only when the receiver's
            // anchors contain Expanded, and it targets extra, which may be a different Settings
            // object than receiver.
            if (((boolean)this_h.anchors.contains(SettingKey.Expanded)) == false)
                return Boolean.TRUE;

            Launcher.launch(scope1, null, null, new SettingsExpandAction(callback, null, (byte) 4), 3);
            return Boolean.TRUE;
        case 4:
            Node self2 = (Node) receiver;
            MeasureScope target = (MeasureScope) argument;
            Alignment alignment = (Alignment) extra;

            // A null target rect ends the case with null before the layout is read.
            Rect toRect = Node.targetRect(self2, target, alignment);
            if (toRect == null)
                return null;

            Layout2 oldRect = self2.layout;

            // A size of -1L is reported as an illegal state, because the message treats it as
            // "parents not yet placed".
            if (Ranges.same(oldRect.size, -1L))
                Diagnostics.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");

            // flips the sign of both packed coordinates
            return toRect.translate(oldRect.offsetOf(toRect, oldRect.coordinates(), 0L) ^ 0x8000000080000000L);
        case 5:
            Controller2 this_fetchAndMap = (Controller2) receiver;
            Source listings = (Source) argument;
            Binding ex = (Binding) extra;

            // Decoding uses the controller's codec, the binding's header data and the current
            // listing items; the decoded value is returned as is.
            Codec serialCount = this_fetchAndMap.codec;
            List listingItems = listings.items();

            return serialCount.decode(ex.header.data, listingItems);
        case 6:
            Layout2 self3 = (Layout2) receiver;
            Sink pixelDensity = (Sink) argument;
            Size2 target2 = (Size2) extra;

            ConditionHolder bounds = self3.requests;
            // resumes requests from the end while their bounds are absent or visible
            while (true) {
                // The vector is read from bounds on every pass, so removals made inside resume
                // calls are seen.
                MutableVector queue = (MutableVector) bounds.vector;
                int last = queue.size;
                if (last == 0)
                    break;
                if (last == 0) {
                    Logger.noSuchElement("MutableVector is empty.");
                    return null;
                }
                last--;
                // Runs the bounds supplier of the newest request. A null rect counts as satisfied,
                // so that request is resumed. Example: requests [A visible, B hidden, C null]
                // resumes C, stops at B and leaves A queued.
                Rect leaked = (Rect) ((Slot) queue.content[last]).bounds.run();
                if (leaked == null ? false : !Layout2.isVisible(self3, leaked, 0L, 0L, 3))
                    break;
                MutableVector queue1 = (MutableVector) bounds.vector;
                ((Slot) queue1.removeAt(queue1.size - 1)).continuation.resume(Unit.INSTANCE);
            }
            // focusPending is cleared only when the focused bounds exist and are visible;
            // otherwise it stays set for a later pass.
            if (self3.focusPending) {
                Rect inputRect = (Rect) self3.focusedBounds.run();
                if (inputRect != null && Layout2.isVisible(self3, inputRect, 0L, 0L, 3))
                    self3.focusPending = false;
            }

            // The computed destination goes back to the caller through the sink's result field,
            // not through the return value.
            pixelDensity.result = self3.destination(target2, 0L);
            return Unit.INSTANCE;
        case 8:
            Reading new_read_buf = (Reading) receiver;
            Snapshot prevRead = (Snapshot) argument;
            Counter2 writeAgg = (Counter2) extra;
            // The reading's count wins whenever one is present. Without it, the counter only grows
            // to the item count: current 10 with 4 items stays 10. With no items, it resets to 0
            // only when not loading, and otherwise stays unchanged.
            if (new_read_buf != null)
                writeAgg.set(new_read_buf.count);
            else
                if (!prevRead.items.isEmpty())
                    writeAgg.set(Math.max(writeAgg.get(), prevRead.items.size()));
                else
                    if (!(boolean)prevRead.loading)
                        writeAgg.set(0L);
            Unit unit5 = Unit.INSTANCE;
            return unit5;
        case 9:
            Session this_withTokenAndOutput = (Session) receiver;
            Token token = (Token) argument;
            Output output = (Output) extra;

            Guard this_withToken = this_withTokenAndOutput.guard;

            Token prevToken = this_withToken.token;

            // Saves token, output, reads, cursor and the reading flag, then restores each one in a
            // finally block, innermost first. The guard and session therefore get their previous
            // values back even though the body ends with an exception. reads and cursor are null
            // only while the body runs.
            try {
                this_withToken.token = token;
                Output prevOutput = this_withTokenAndOutput.output;
                int[] prevReads = this_withTokenAndOutput.reads;
                Cursor prevWrite = this_withTokenAndOutput.cursor;
                this_withTokenAndOutput.reads = null;
                this_withTokenAndOutput.cursor = null;
                try {
                    this_withTokenAndOutput.output = output;
                    boolean prevReading = this_withToken.reading;
                    try {
                        this_withToken.reading = false;
                        // always ends with a NullPointerException
                        throw null;
                    } finally {
                        this_withToken.reading = prevReading;
                    }
                } finally {
                    this_withTokenAndOutput.output = prevOutput;
                    this_withTokenAndOutput.reads = prevReads;
                    this_withTokenAndOutput.cursor = prevWrite;
                }
            } finally {
                this_withToken.token = prevToken;
            }
        case 12:
            MutableValue s = (MutableValue) receiver;
            MutableValue t = (MutableValue) argument;
            Task result = (Task) extra;

            Selection selectionState = (Selection) s.getValue();

            Text textState = (Text) t.getValue();

            // The extra task must return a Number. Its int value becomes the key under which the
            // text and selection pair is stored.
            int fn = ((Number)result.run()).intValue();
            Result sealed = new Result();
            Buffer impl = new Buffer();

            Pair2 versionedState = new Pair2();

            versionedState.text = textState;
            versionedState.selection = selectionState;
            // The first fence publishes the pair's fields before it is put into the buffer. The
            // second publishes entries before the Result is returned.
            VarHandle.storeStoreFence();
            impl.put(fn, versionedState);
            sealed.entries = impl;
            VarHandle.storeStoreFence();
            return sealed;
        case 13:
            Holder2 outer = (Holder2) receiver;
            Params completeText = (Params) argument;

            Handler2 result2 = (Handler2) extra;

            Shape resolvedText = (Shape) outer.getValue();

            // The color is read from the style's color state at the time this case runs, so later
            // changes to that state do not reach the built Buffer.
            Color textColor = (Color) ((ColorState) completeText.style.color).getValue();
            Buffer impl1 = new Buffer(textColor, resolvedText);
            Bundle result3 = new Bundle();

            result3.params = completeText;
            result3.shape = resolvedText;
            result3.handler = result2;
            result3.buffer = impl1;
            // Orders the four field writes before the Bundle leaves this case.
            VarHandle.storeStoreFence();
            return result3;
        case 14:
            ConversationEvent self4 = (ConversationEvent) receiver;
            ValueWrapper wrapper = (ValueWrapper) argument;
            Key node = (Key) extra;

            Host this_requestFrame = (Host) wrapper.value;
            Map2 updatedChild = this_requestFrame.cells;
            // The host's cells map is created lazily on first use and stored back, so later calls
            // share it.
            if (updatedChild == null) {
                long[] metadata = MapDefaults.EMPTY;
                Map2 dhk = new Map2();
                this_requestFrame.cells = dhk;
                updatedChild = dhk;
            }
            Object invalidatedReason = updatedChild.get(node);
            // A key that is already present reuses its Cell; a new Cell is created and stored only
            // on the first request for that key.
            if (invalidatedReason == null) {
                invalidatedReason = new Cell(this_requestFrame, node);
                updatedChild.set(node, invalidatedReason);
            }
            Cell flutterViewHolder = (Cell) invalidatedReason;
            // The cell is marked not stale before attach, whether it is new or reused.
            flutterViewHolder.stale = false;

            self4.attach(flutterViewHolder, node);
            Unit unit9 = Unit.INSTANCE;
            return unit9;
        case 15:
            Text this_runMeasureBlock = (Text) receiver;
            MeasureScope constraints2 = (MeasureScope) argument;
            ResultHolder result5 = (ResultHolder) extra;

            Defaults textStyle = MeasureScope.DEFAULTS;

            // The block is applied to the shared MeasureScope.DEFAULTS object, so its fields
            // (shape, clip, size, outline) hold the values of the latest run.
            this_runMeasureBlock.applyTo(textStyle);

            boolean loadingItems = StringUtils.areEqual(constraints2.lastShape, textStyle.shape);
            boolean newConstraints = constraints2.lastClip != textStyle.clip;

            Array logRestrictionAndTime = textStyle.shape.createOutline(textStyle.size, textStyle.layoutDirection, textStyle.density);
            textStyle.outline = logRestrictionAndTime;

            Rect concat = (logRestrictionAndTime != null ? logRestrictionAndTime.bounds() : null);
            boolean sameBounds = StringUtils.areEqual(constraints2.lastBounds, concat);
            // changed is true whenever the new outline bounds differ from the bounds cached from
            // the previous run.
            result5.changed = sameBounds ^ true;

            // The cached shape, clip and bounds are refreshed only when the shape differs, the
            // clip flag changed or the bounds differ.
            if (!loadingItems || newConstraints || !sameBounds) {
                constraints2.lastShape = textStyle.shape;
                constraints2.lastClip = textStyle.clip;

                Array eventIndex = textStyle.outline;
                Rect rect2 = Rect.ZERO;
                Rect outlineBounds;
                // A missing outline or outline bounds is cached as Rect.ZERO.
                if (eventIndex == null || (outlineBounds = eventIndex.bounds()) == null)
                    outlineBounds = rect2;
                constraints2.lastBounds = outlineBounds;

                Array canvasSize = textStyle.outline;
                if (canvasSize != null) {
                    Rect floats = canvasSize.bounds();
                    if (floats != null) {
                        // roundedBounds is the outline bounds converted through Geometry.toBox;
                        // without an outline it stays Rect.ZERO.
                        Box box = Geometry.toBox(floats);
                        rect2 = new Rect(box.left, box.top, box.right, box.bottom);
                    }
                }

                constraints2.roundedBounds = rect2;
                // The layer is invalidated only after a previous measurement, and only if the clip
                // flag changed or clipping is on while the shape differs. The first run never
                // invalidates.
                if (constraints2.measured && (newConstraints || (constraints2.lastClip && !loadingItems)))
                    constraints2.layerNode.invalidate();
            }
            constraints2.measured = true;
            Unit unit10 = Unit.INSTANCE;
            return unit10;
        case 16:
            Event event = (Event) receiver;
            Walker session2 = (Walker) argument;
            Provider before = (Provider) extra;

            Event cell2 = event;

            // Moving by indexOf minus position places the walker on the event's index before
            // anything is collected.
            if (cell2 != null)
                session2.advance(session2.indexOf(cell2) - session2.position);

            List queries = Collector.collect(session2, null, session2.position, null);
            Slice afterChapter = (Slice) CollectionUtils.lastOrNull(queries);

            // The last collected slice supplies the chapter that continues into the following
            // sections; with nothing collected it is null.
            Integer beforeChapter = afterChapter != null ? afterChapter.chapter : null;

            List decodeSectionAt = before.sectionsAfter(beforeChapter);
            // Only the first following section is relabelled with that chapter. Example: chapter 3
            // and sections [s1, s2] become [s1 with chapter 3, s2]. With a null chapter or no
            // sections the list is used unchanged.
            if (beforeChapter != null && !decodeSectionAt.isEmpty()) {
                Slice firstChapter = (Slice) CollectionUtils.first(decodeSectionAt);
                List chaptersAfter = CollectionUtils.tail(decodeSectionAt);
                Slice firstChapter2 = new Slice(firstChapter.start, firstChapter.body, beforeChapter);
                decodeSectionAt = CollectionUtils.plus(ListUtils.listOf(firstChapter2), chaptersAfter);
            }
            List chapters = CollectionUtils.plus(queries, decodeSectionAt);

            // The page carries the provider's sync state as read after the chapters are assembled.
            boolean isFullySynced = before.isFullySynced();
            return new Page(chapters, isFullySynced);
        case 23:
            Phase phase = Phase.Settled;
            // The phase is always Settled; the three fields supply the remaining parts unchanged.
            return new Combined(phase, (Source2) receiver, (Text) argument, (Text) extra);
        case 24:
            Holder3 this_updateScope = (Holder3) receiver;
            Resolver newScope = (Resolver) argument;

            CameraGraphHolder config = (CameraGraphHolder) extra;

            // Camera info is taken only while the flag is active; without it the operating mode is
            // 0.
            CameraInfo info = ((Flag) this_updateScope.flag.getValue()).isActive() ? this_updateScope.current() : null;

            Integer value;

            if (info != null) {
                int defaultMode = info.mode;
                Object val = CameraKeys.COMPANION;

                // The mode comes from the config parameters, and falls back to info.mode when the
                // key is absent or maps to null. Example: no entry and info.mode 1 resolves with
                // mode 1. A custom value such as 5 reaches the final resolve.
                value = (Integer) info.config.parameters.getOrDefault(CameraKeys.OPERATING_MODE, Integer.valueOf(defaultMode));
                if (value == null)
                    value = Integer.valueOf(defaultMode);
            } else
                value = null;

            int operatingMode;
            if (info != null) {
                if (value != null) {
                    if (value.intValue() == 1) {
                        operatingMode = 1;
                        return newScope.resolve(operatingMode, info, false, config, (Map) this_updateScope.cameras.getValue());
                    }
                    if (value.intValue() == 0) {
                        operatingMode = 0;
                        return newScope.resolve(operatingMode, info, false, config, (Map) this_updateScope.cameras.getValue());
                    }
                }
                operatingMode = value;
                if (operatingMode == 0 || operatingMode == 1) {
                    Log.e("CXCP", "Custom operating mode " + operatingMode + " conflicts with standard modes");
                    Logger.nullCast("kotlin.Unit");
                    return null;
                }
            } else
                operatingMode = 0;
            return newScope.resolve(operatingMode, info, false, config, (Map) this_updateScope.cameras.getValue());
        case 25:
            View host = (HostView) receiver;
            Listener listener = (Listener) argument;
            Filter filter = (Filter) extra;
            // Detaches the listener from the host and removes the filter from the host's
            // tag-holder list, so neither keeps being notified.
            host.removeOnAttachStateChangeListener(listener);
            List listeners = ViewTags.holderOf(host).listeners;
            listeners.remove(filter);
            Unit unit17 = Unit.INSTANCE;
            return unit17;
        case 3:
            Settings complete = (Settings) receiver;
            // Replaces both callbacks on the receiver together; nothing earlier in the case reads
            // them.
            complete.primaryCallback = (Callback2) argument;
            Callback2 observer = (Callback2) extra;
            complete.secondaryCallback = observer;
            Unit unit2 = Unit.INSTANCE;
            return unit2;
    }
    return null;
  }
}
