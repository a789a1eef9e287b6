// Library cases of TaskStep (Compose sheets/bring-into-view/scroll/lazy layout, paging counters,
// audio, camera config) that no built file constructs, moved here verbatim out of TaskStep.run's
// switch. Left out of the build (left-out.txt). Kinds: 0-8, 11-15, 22-24, 26, and the app kinds 9, 10, 16, 18-20, 25 (2 is built only by
// GroupAddEffect, left out). To bring one back, move its lines into the switch of TaskStep.java once a
// built file constructs that kind and the names it uses exist.
package unnamed;

/**
 * Runs one of many small actions picked by kind, each working on the three untyped slots first,
 * second and third, which every case casts to its own types before use. A caller fills kind and
 * the slots, then calls run; nothing is kept between calls except what the cases write into the
 * objects they were given. Depending on the case, run returns Unit.INSTANCE, Boolean.TRUE, a newly
 * built object or a looked-up value. Kinds with no case, such as 17 or 21, fall through to null.
 */
final class TaskStepLib {
    /**
     * Selects the case in run; the same slot means a different type in each case, so kind and the
     * three slots must be set together.
     */
    public byte kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Reads the slots afresh on each call, so changing them between calls changes what the next
     * run acts on.
     */
    public final Object run() {
        switch(this.kind) {
            case 0: {
                final Node node = (Node) this.first;
                final ShareRepository repository = (ShareRepository) this.second;
                final Handle handle = (Handle) this.third;
                
                node.prepare();

                // The loop below retries compareAndSet until no other thread changed the value
                // between its read and its write, so the decrement is applied at most once and
                // only against a value whose tag was checked.
                AtomicInteger counter = (AtomicCounter) repository.counter;
                int idx = handle.index;

                // Decrements the counter only while its 4-bit tag (bits 27..30) matches the handle
                for(; ; ) {
                    int encoded = counter.get();
                    // Example: encoded 0x18000005 gives head (0x18000005 >>> 27) & 0xf = 3; with
                    // idx 3 the new value is 0x18000004, with any other idx the same value is
                    // written back unchanged.
                    int head = encoded >>> 27 & 0xf;

                    int newEncoded = head == idx
                    ? encoded-1
                    : encoded;

                    // Writing back an unchanged value still ends the loop, so a non-matching tag
                    // exits after one successful compareAndSet.
                    if(counter.compareAndSet(encoded, newEncoded)) {
                        break;
                    }
                }
                
                return Unit.INSTANCE;
            }
            case 1: {
                final var poller = (Poller) this.first;
                final var scope = (CoroutineScope) this.second;
                final var callback = (ActionCallback) this.third;
                
                // Nothing is launched and the callback is left as it is when the poller is
                // inactive; otherwise the poll block is started in scope and the callback is set
                // to false.
                if(poller.isActive()) {
                    CoroutineLauncher.launch(scope, null, null, new PollLambda(poller, null, (byte) 0), 3);
                    callback.setValue(false);
                }
                return Unit.INSTANCE;
            }
                
            case 2: {
                final var panel = (Panel) this.first;
                final var scopeA = (CoroutineScope) this.second;
                final var panelB = (Panel) this.third;

                // The launch only happens when the first panel's states report Expanded, but the
                // case returns true either way, so a caller cannot tell from the result whether
                // the expand action ran.
                if(((Boolean)panel.states.has(PanelState.Expanded)).booleanValue()) {
                    CoroutineLauncher.launch(scopeA, null, null, new ExpandAction(panelB, null, (byte) 4), 3);
                }
                return Boolean.TRUE;
            }
                
            case 3: {
                Panel panelX = (Panel) this.first;
                Region regionA = (Region) this.second;
                Region regionB = (Region) this.third;

                // Both regions are written together, so after run the panel never holds the first
                // region from one call and the second from another.
                panelX.firstRegion = regionA;
                panelX.secondRegion = regionB;

                return Unit.INSTANCE;
            }

            case 4: {
                ViewRequestNode requestNode = (ViewRequestNode) this.first;
                LayerCoordinator coordinator = (LayerCoordinator) this.second;
                RectSource rectSource = (RectSource) this.third;

                // A null rect from rectFor means nothing to bring into view; the case then returns
                // null without checking the viewport.
                FloatRect rect = ViewRequestNode.rectFor(requestNode, coordinator, rectSource);
                FloatRect rect2 = null;

                if(rect != null) {
                    ScrollContentNode modifierNode = requestNode.contentNode;
                    // A viewport size equal to the packed value -1L means the content node has not
                    // been measured yet; rects cannot be computed against it, so this reports an
                    // error first.
                    if(SizeValues.same(modifierNode.viewportSize, -1L)) {
                        Check.error("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // Flipping the sign bit of both packed floats negates the offset
                    long anchor = 0x8000000080000000L;
                    long pos = modifierNode.offsetToBring(rect, modifierNode.currentSize(), 0L);
                    // Example: pos packing (10f, 5f) becomes (-10f, -5f) after the XOR, so the
                    // rect moves against the offset the node would scroll by.
                    rect2 = rect.translate(pos ^ anchor);
                }
                return rect2;
            }

            case 5: {
                final var audio = (AudioModule) this.first;
                final TrackSource trackSource = (TrackSource) this.second;
                final var audioConfig = (AudioConfig) this.third;

                // The audio util builds its result from the configured format and the track
                // source's current items, read at the time run is called.
                final AudioUtil util = audio.util;
                
                List audioAssemblers = trackSource.items();
                return util.build(audioConfig.settings.format, audioAssemblers);
            }
                
            case 6: {
                final ScrollContentNode node3 = (ScrollContentNode) this.first;
                final ResultSlot animatable = (ResultSlot) this.second;
                final ScrollRequest scope4 = (ScrollRequest) this.third;
                
                FeatureGroup requestGroup = node3.requests;

                // Resumes the newest requests while their bounds are already in view
                while(true) {
                    // The stack is re-read on each pass because removeAt below shrinks it; the
                    // loop ends when the stack is empty or the newest request's bounds are outside
                    // the view.
                    NodeStack w = (NodeStack) requestGroup.stack;

                    int i = w.size;

                    if(i == 0) {
                        break;
                    }

                    if(i == 0) {
                        Errors.noSuchElement("MutableVector is empty.");
                        return null;
                    }

                    i--;

                    FloatRect modifierNodeRect = (FloatRect) ((BringRequest) w.items[i]).bounds.run();

                    // A request whose bounds come back null counts as satisfied and is resumed as
                    // well, since only non-null bounds outside the view stop the loop.
                    if(modifierNodeRect != null && !ScrollContentNode.isInView(node3, modifierNodeRect, 0L, 0L, 3)) {
                        break;
                    }

                    NodeStack top = (NodeStack) requestGroup.stack;
                    ((BringRequest) top.removeAt(top.size - 1)).continuation.resume(Unit.INSTANCE);
                }

                // Focus tracking is switched off once the focused bounds are fully in view; null
                // bounds leave it on.
                if(node3.trackingFocus) {
                    FloatRect nodeRect2 = (FloatRect) node3.focusedBounds.run();
                    if(nodeRect2 != null) {
                        if(ScrollContentNode.isInView(node3, nodeRect2, 0L, 0L, 3)) {
                            node3.trackingFocus = false;
                        }
                    }
                }
                
                // The target is computed after pending requests were resumed, so it reflects only
                // the requests still waiting.
                animatable.value = node3.targetFor(scope4, 0L);
                return Unit.INSTANCE;
            }
                
            case 7: {
                final var expiryTimer = (ExpiryTimer) this.first;
                final var notificationCenter = (NotificationCenter) this.second;
                final var counterA = (LongCounter) this.third;
                
                // A present expiry timer wins outright; otherwise the entry count only ever raises
                // the counter, e.g. counter 5 with 3 entries stays 5, counter 2 with 3 entries
                // becomes 3.
                if(expiryTimer != null) {
                    counterA.set(expiryTimer.value);
                }
                else {
                    if(!notificationCenter.entries.isEmpty()) {
                        counterA.set(Math.max(counterA.get(), notificationCenter.entries.size()));
                    }
                    else if(!notificationCenter.finished) {
                        counterA.set(0L);
                    }
                }
                return Unit.INSTANCE;
            }
                
            case 8: {
                final var composer = (CompositionHost) this.first;
                final var modifier = (SizeModifier) this.second;
                final var snapshot4 = (ScopeSnapshot) this.third;

                Frame executionState = composer.frame;

                // The previous modifier is kept so the outer finally can put it back whatever
                // happens inside.
                SizeModifier beforeModifier = executionState.modifier;

                try {
                    executionState.modifier = modifier;

                    // Snapshot, keys and pending changes are saved and cleared before the nested
                    // step and restored in the inner finally, so the composer leaves this case
                    // with the same three values it came in with.
                    ScopeSnapshot savedApplier = composer.snapshot;
                    int[] savedKeys = composer.keys;
                    PendingChanges savedSideEffect = composer.pending;

                    composer.keys = null;
                    composer.pending = null;

                    try {
                        composer.snapshot = snapshot4;

                        boolean saved = executionState.enabled;

                        try {
                            executionState.enabled = false;

                            // The block to run is null here, so this always fails
                            throw null;
                        }
                        catch(Throwable th2) {
                            // The enabled flag is restored in the catch before the throwable is
                            // rethrown, so the frame is not left disabled after the failure
                            // propagates.
                            executionState.enabled = saved;
                            throw th2;
                        }
                    }
                    finally {
                        composer.snapshot = savedApplier;
                        composer.keys = savedKeys;
                        composer.pending = savedSideEffect;
                    }

                }
                finally {
                    executionState.modifier = beforeModifier;
                }
            }

                
            case 11: {
                final var filterModel = (ActionCallback) this.first;
                final var pagedAdapter = (ActionCallback) this.second;
                final var keySelector = (ActionRunnable) this.third;

                
                final var filter3 = (BooleanState) filterModel.getValue();
                final var pagedAdapter3 = (ActionFunction) pagedAdapter.getValue();
                // The key is taken from the runnable at the moment run is called; the run info is
                // stored under that key in the table.
                final var keySelector2 = ((Number) keySelector.run()).intValue();
                
                final Metric filterRef3 = new Metric();
                
                final RunTable pageMap1 = new RunTable();
                
                final RunInfo pageRef1 = new RunInfo();
                
                // The run info is filled before the first fence, which keeps these stores from
                // being reordered after the addRun that shares it.
                pageRef1.function = pagedAdapter3;
                pageRef1.state = filter3;

                VarHandle.storeStoreFence();
                
                pageMap1.addRun(keySelector2, pageRef1);
                
                // The second fence orders the table store before the Metric is returned and
                // possibly read by another thread.
                filterRef3.table = pageMap1;
                
                VarHandle.storeStoreFence();

                return filterRef3;
            }
                
            case 12: {
                final var byteBuffer = (StateOwner) this.first;
                final var maxPoolSize = (ListController) this.second;
                final var recycledIndices = (ComposeRunnable) this.third;
                
                final var refHolder = new ListRenderState();
                final var bufferLength = (ViewState) byteBuffer.getValue();
                // The density is read from the controller's layout info state, so the table is
                // built for the density current at this call.
                final var requestFactory = (DensityInfo) ((StateValue) maxPoolSize.layoutInfo.densityState).getValue();
                final var refBuilder = new RunTable(requestFactory, bufferLength);
                refHolder.controller = maxPoolSize;
                refHolder.viewState = bufferLength;
                
                refHolder.callback = recycledIndices;
                refHolder.entries = refBuilder;
                
                // All four fields of the render state are written before this fence and before the
                // object is returned.
                VarHandle.storeStoreFence();
                
                return refHolder;
            }
                
            case 13: {
                final PairCallback refs2 = (PairCallback) this.first;
                final var contentReceiver = (ResultHolder) this.second;
                final var linkNavigator = (InputKey) this.third;
                final var viewportState = (PointerNode) contentReceiver.value;
                TargetMap atomicPointer2 = viewportState.targets;
                
                // The target map is created lazily on first use and stored on the pointer node, so
                // later calls reuse it.
                if(atomicPointer2 == null) {
                    long[] emptyGroup = GroupTables.EMPTY;
                    atomicPointer2 = new TargetMap();
                    viewportState.targets = atomicPointer2;
                }
                
                Object cameraReference2 = atomicPointer2.get(this.third);

                // A target is created at most once per key; later calls find the stored one and
                // only reset it below.
                if(cameraReference2 == null) {
                    cameraReference2 = new PointerTarget(viewportState, linkNavigator);
                    atomicPointer2.set(linkNavigator, cameraReference2);
                }

                final var pointerTarget = (PointerTarget) cameraReference2;
                
                // Each call marks the target inactive before handing it and the key to the
                // callback, whatever state it had before.
                pointerTarget.active = false;

                refs2.accept(pointerTarget, linkNavigator);
                return Unit.INSTANCE;
            }
                
            case 14: {
                final ActionFunction tileCache = (ActionFunction) this.first;
                final LayerCoordinator drawScope = (LayerCoordinator) this.second;
                final Flag layoutManager = (Flag) this.third;

                final LayerScope layerScope = LayerCoordinator.sharedScope;
                // The block writes its shape, clip, size, direction and density into the shared
                // layer scope, which the rest of the case then reads.
                tileCache.apply(layerScope);
                
                final boolean sameShape = ObjectsUtil.equal(drawScope.lastShape, layerScope.shape);

                final boolean clipChanged = (drawScope.lastClip != layerScope.clip);
                final ShapeOutline outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                layerScope.outline = outline;

                final boolean sameBounds = ObjectsUtil.equal(drawScope.lastBounds, (outline != null) ? outline.bounds() : null);
                
                // The flag is true exactly when the new outline bounds differ from the ones
                // remembered in the coordinator; a null outline compares as null bounds.
                layoutManager.value = !sameBounds;

                // Remembers the new shape and bounds and invalidates the layer when the clip changed
                if(!sameShape || clipChanged || !sameBounds) {
                    drawScope.lastShape = layerScope.shape;
                    drawScope.lastClip = layerScope.clip;
                    
                    final ShapeOutline currentOutline = layerScope.outline;
                    // When there is no outline or its bounds are null, FloatRect.ZERO is stored as
                    // both the last bounds and the outline bounds.
                    FloatRect outlineBounds = FloatRect.ZERO;
                    FloatRect bounds = null;
                    
                    if(currentOutline != null) {
                        bounds = currentOutline.bounds();
                    }
                    if(bounds == null) {
                        bounds = outlineBounds;
                    }
                    
                    drawScope.lastBounds = bounds;

                    final ShapeOutline latestOutline = layerScope.outline;
                    if(latestOutline != null) {
                        FloatRect outlineRect = latestOutline.bounds();

                        if(outlineRect != null) {
                            final RectValues values = SignOutIcon.toBounds(outlineRect);
                            outlineBounds = new FloatRect(values.left, values.top, values.right, values.bottom);
                        }
                    }
                    
                    drawScope.outlineBounds = outlineBounds;
                    
                    // No invalidation happens on the first call because initialized is still
                    // false; afterwards it happens when the clip flag changed, or when clipping
                    // stays on and the shape changed.
                    if(drawScope.initialized && (clipChanged || drawScope.lastClip && !sameShape)) {
                        drawScope.layerOwner.invalidate();
                    }
                }
                // Set after every call, including ones where nothing changed, so only the very
                // first call skips invalidation.
                drawScope.initialized = true;
                return Unit.INSTANCE;
            }
                
            case 15: {
                final var cameraInfo = (Anchor) this.first;
                final var window = (ContentWindow) this.second;
                final var windowInfoHolder = (SegmentSource) this.third;
                
                // With an anchor, the window is shifted by the difference so its offset becomes
                // the anchor's position; without one, the current offset is used.
                if(cameraInfo != null) {
                    int windowEnd = window.positionOf(cameraInfo);
                    window.shiftBy( windowEnd - window.offset);
                }
                final int startIndex = (window.offset);
                List before = (List)ButtonImpl.collectItems(window, null, startIndex, null);
                final Segment opt = (Segment) ListUtils.lastOrNull((List)before);
                
                // The group id of the last segment before the offset, or null when that list is
                // empty.
                final Integer string7 = (opt != null) ? opt.groupId : null;

                List after = windowInfoHolder.segmentsFor(string7);
               
                // When a group id exists and later segments were returned, the first later segment
                // is rebuilt with that id so it continues the group; the rest are kept as they
                // are.
                if(string7 != null) {
                    if(!after.isEmpty()) {
                        final Segment tail = (Segment) ListUtils.first((List)after);
                        final var body = ListUtils.tail((List)after);
                        
                        after = (List)ListUtils.plus(
                            ChannelArrayKt.listOf(
                                new Segment(tail.index, tail.content, string7)
                            ),
                            body
                        );
                    }
                }

                // The page holds the earlier segments followed by the later ones, with the
                // source's hasMore flag read after the segments were fetched.
                final ArrayList images = ListUtils.plus((List)before, after);

                final var autoNavigationWidth = windowInfoHolder.hasMore();
                return new SegmentPage(images, autoNavigationWidth);
            }
                
            
            case 22: {
                // The value is always built in the Settled state from the three slots.
                final Settled settled12 = Settled.Settled;
                final ScreenMetrics audioTransitionEntry = (ScreenMetrics) this.first;
                
                final ActionFunction screenTransition = (ActionFunction) this.second;
                final var animationSpec = (ActionFunction) this.third;
                
                return new LazyValue(
                    settled12, 
                    audioTransitionEntry, 
                    screenTransition, 
                    animationSpec
                );
            }
            
                
            case 23: {
                final var mediaDecoderState = (CameraConfigState) this.first;
                final var field = (SessionFactory) this.second;
                final var widgetManager = (SessionCallback) this.third;

                // A source config is only used when the status reports ready; otherwise source
                // stays null and mode 0 is passed below.
                final ConfigStatus value13 = (ConfigStatus) mediaDecoderState.status.getValue();

                final CameraConfig source = (value13.isReady()) ? mediaDecoderState.currentConfig() : null;
                
                Integer n = null;
                
                if(source != null) {
                    Integer i = Integer.valueOf(source.operatingMode);

                    final Object j = ConfigKeys.DEFAULT_KEY;
                    final OptionBundle c = source.options.values;
                    // The operating mode in the config's options overrides the config's own
                    // operating mode; a null there falls back to the config's value.
                    n = (Integer) c.getOrDefault(ConfigKeys.OPERATING_MODE, i);

                    if(n == null) {
                        n = i;
                    }
                }

                int pose;
                if(source != null) {
                    // Modes 1 and 0 are passed straight to the factory; any other mode is passed
                    // as it is at the final create.
                    if(n == 1) {
                        pose = 1;
                        return field.create(pose, source,
                            false, widgetManager,
                            (Map) mediaDecoderState.parameters.getValue()
                        );
                    }
                    if(n == 0) {
                        pose = 0;
                        return field.create(pose, source,
                            false, widgetManager,
                            (Map) mediaDecoderState.parameters.getValue()
                        );
                    }
                    pose = n;
                    if(pose == 0 || pose == 1) {
                        Log.e("CXCP", "Custom operating mode " + pose + " conflicts with standard modes");
                        Errors.illegalArgument("kotlin.Unit");
                        return null;
                    }
                }
                else {
                    // With no ready config the factory still runs, with mode 0 and a null config.
                    pose = 0;
                }

                return field.create(pose, source,
                    false, widgetManager,
                    (Map) mediaDecoderState.parameters.getValue()
                );
            }
                
                
            case 24: {
                final View pagesStack = (HostView) this.first;
                final var backInterceptor = (AttachListener) this.second;
                final var errorHandler = (ErrorLogger) this.third;
                
                // Undoes both registrations on the host view: the attach-state listener and the
                // error handler in its listener list.
                pagesStack.removeOnAttachStateChangeListener(backInterceptor);
                
                ResultUtils.of(pagesStack).listeners.remove(errorHandler);
                return Unit.INSTANCE;
            }
                
                
            case 26: {
                final var keyboardController2 = (ListController) this.first;
                final var tabManager2 = (TabAnimationState) this.second;
                final var currentTabs2 = (LinkedHashMap) this.third;
                
                boolean intArr2 = true;
                    
                // The list counts as at the top only when both the first visible index and the
                // scroll offset are zero; only then is it scrolled back below.
                if(keyboardController2.firstVisibleIndex() != 0 || keyboardController2.scrollOffset() != 0) {
                    intArr2 = false;
                }

                final long elapsedRealtime = SystemClock.elapsedRealtime();

                // Drops the timestamps that have already expired
                LinkedHashMap headerTimestamps = tabManager2.timestamps;
                Iterator<Long> iter = headerTimestamps.values().iterator();
                while (iter.hasNext()) {
                    // Entries whose time is at or before now are dropped, so only timestamps still
                    // in the future remain.
                    if(iter.next().longValue() <= elapsedRealtime ? true : false) {
                        iter.remove();
                    }
                }

                // The new order is the key order of the given map, which as a LinkedHashMap is its
                // insertion order.
                List tabOrder2 = ListUtils.toList(currentTabs2.keySet());
                Map offsets = new LinkedHashMap<>(MapUtils.capacityFor(currentTabs2.size()));

                // Maps each key to the sum of the values before it
                int i = 0;
                Iterator indexOfUrl = currentTabs2.entrySet().iterator();

                while (indexOfUrl.hasNext()) {
                    Map.Entry entry = (Map.Entry) indexOfUrl.next();
                    Object urlHash = entry.getKey();
                    // Example: sizes a=2, b=3, c=1 give offsets a=0, b=2, c=5, each key getting
                    // the running total before it.
                    int duration = (((Number) entry.getValue()).intValue() + i);

                    offsets.put(urlHash, i);
                    
                    i = duration;
                }
                boolean sameOrder = tabManager2.order.equals(tabOrder2);
                Iterator<String> iterator = tabOrder2.iterator();
                int index = 0;
                
                while (iterator.hasNext()) {
                    
                    String currentHash = iterator.next();
                    final int moveDuration = index + 1;
                    
                    // The index only goes negative if it overflowed, and then the count overflow
                    // is reported.
                    if(index < 0) {
                        ChannelArrayKt.throwIndexOverflow();
                        throw null;
                    }
                    
                    Map hashMove = tabManager2.offsets;
                    final Integer hashMoveCount = (Integer) hashMove.get(currentHash);
                    
                    // Keys that had no previous offset are new and never get a timestamp.
                    if(hashMoveCount != null) {
                        int moveCount = hashMoveCount;

                        final List winWidth = tabManager2.order;
                        // Despite its name, oldIndex holds the key's new offset from the map just
                        // built, and moveCount holds its previous offset.
                        int oldIndex = ((Number) MapUtils.valueFor(currentHash, offsets)).intValue();
                        
                        // A key is stamped to expire 500 ms from now when the order changed and it
                        // sits at a different position or offset, or whenever its offset shrank.
                        if(!sameOrder && (!ObjectsUtil.equal(ListUtils.getOrNull(winWidth, index), currentHash) || oldIndex != moveCount)
                                || oldIndex < moveCount) {
                            headerTimestamps.put(currentHash, Long.valueOf(elapsedRealtime + 500));
                        }
                    }
                    
                    index = moveDuration;
                }
                
                // The new order and offsets replace the old ones only after all comparisons, so
                // every key was checked against the previous state.
                tabManager2.order = tabOrder2;
                tabManager2.offsets = offsets;
                
                if(!sameOrder) {
                    if(intArr2 != false) {
                        // A running animation is first handed to a reset task launched in the
                        // measure scope, then the list jumps to item 0 without animating.
                        if(keyboardController2.animator.isRunning()) {
                            final var v8 = ((ListMeasureState) keyboardController2.measureState.getValue()).scope;
                            
                            CoroutineLauncher.launch(v8, null, null, new ScrollResetTask(keyboardController2, null, (byte) 17), 3);
                        }
                        keyboardController2.scrollTo(0, false);
                    }
                }
                return Unit.INSTANCE;
            }
        
                
            case 9: {
                final AccountRecovery accountRecovery = (AccountRecovery) this.first;
                final Friend account = (Friend) this.second;
                final ActionRunnable intentupdater = (ActionRunnable) this.third;

                final ContactAction historycaller = new ContactAction((byte) 8);
                
                // The subject is set before the fence and before the action is submitted, so the
                // recovery sees a filled action.
                historycaller.subject = account;

                VarHandle.storeStoreFence();

                accountRecovery.submit(historycaller);

                // The runnable is called right after submitting, without waiting for the action to
                // finish.
                intentupdater.run();

                return Unit.INSTANCE;
            }
                
            case 10: {
                final var accountData = (Friend) this.first;
                final var contactName = (ActionCallback) this.second;
                final var contactMode = (ActionCallback) this.third;
                
                // Copies the friend's current name into the edit field and switches the contact
                // mode to rename.
                contactName.setValue(accountData.name);
                contactMode.setValue(ContactMode.RENAME);
                
                return Unit.INSTANCE;
            }
                
              
            case 16: {
                final var accountData4 = (AccountRecovery) this.first;
                final var contactName6 = (Friend) this.second;
                final var callbacks6 = (Counter) this.third;
                
                // Hands the friend and counter to a contact update task run through the recovery's
                // execute.
                accountData4.execute(new ContactUpdateTask(contactName6, callbacks6, null, (byte) 0));
                
                return Unit.INSTANCE;
            }
                
            case 18: {
                final var currentSection = (String) this.first;
                final var isScrollingCallback = (ActionCallback) this.second;
                final var sectionIndexCallback = (ActionCallback) this.third;
                
                // Scrolling is stopped first; the section is then shown only when a different one
                // is current, so reselecting it does nothing more.
                isScrollingCallback.setValue(false);
                if(!currentSection.equals("Account Security")) {
                    ExportStateHelper.showSection(
                        sectionIndexCallback, 
                        "Account Security"
                    );
                }
                return Unit.INSTANCE;
            }
                
            case 19: {
                final var accountData9 = (AccountRecovery) this.first;
                final var isRunningCallback9 = (ActionCallback) this.second;
                final var callbacks9 = (ActionRunnable) this.third;
                
                // The running flag is cleared before the recovery task is handed to execute.
                isRunningCallback9.setValue(false);
                accountData9.execute(new RecoveryTask(callbacks9, null, (byte)0));
                return Unit.INSTANCE;
            }
                

                
            case 20: {
                final var accountData10 = (AccountRecovery) this.first;
                final var isRunningCallback10 = (ActionCallback) this.second;
                final var count10 = (Counter) this.third;
                
                // The running flag is cleared before the counter task is handed to execute.
                isRunningCallback10.setValue(false);
                accountData10.execute(new CounterTask(count10, null, (byte) 3));
                return Unit.INSTANCE;
            }
                
            case 25: {
                final var account2 = (ContactEditor) this.first;
                final var contactName2 = (Friend) this.second;
                final var contactMode2 = (String) this.third;

                // The selection is updated with a flag that is true when the given string differs
                // from the friend's key, including when it is null.
                account2.selection.update(contactName2, !ObjectsUtil.equal(contactMode2, contactName2.key));
                
                return Boolean.TRUE;
            }
                
                

                
        }
        // Reached by any kind without a case here.
        return null;
    }
}
