// Library cases of ActionTask (Compose layout/selection/text links, muxer, WorkManager, camera stream
// configs, network callbacks) that no built file constructs, moved here verbatim out of ActionTask.run's
// switch, with the two locals only kinds 13, 20 and 22 use. Left out of the build (left-out.txt).
// Kinds: 0-3, 5, 6, 10-22; and the app kinds 8 and 23, constructed by no file, whose ScreenNavigator,
// UserUtil and Defaults.NONE no file tells. To bring one back, move its lines into the switch of ActionTask.java once a
// built file constructs that kind and the names it uses exist.
package unnamed;

/**
 * Holds one deferred action chosen by kind, with its two captured values in first and second,
 * which each branch casts to the types it needs. run returns Unit for kinds that act only by side
 * effect, a result for kinds that compute one, and null for any kind without a case, such as 4, 7
 * or 9.
 */
final class ActionTaskLib {
    public byte kind;
    public Object first;
    public Object second;

    /**
     * Each case reads only the fields of this object and what they point to, so a kind's meaning
     * is fixed by the case body alone. A kind with no case falls through to the final return and
     * yields null rather than throwing.
     */
    public final Object run() {
        // Only kind 22 reads this. It keeps 4 as the answer when both states are set, the point
        // lies right of the anchor and it is not above it.
        int i2 = 4;
        // Only kinds 13 and 20 use this. The branches that call Colors.fail or log a message
        // return it while it is still null.
        PointerState m = null;
        switch (this.kind) {
            case 0: {
                LayoutNode layoutNode = (LayoutNode) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                NodeChain nodes = layoutNode.nodes;
                // The head's aggregate set tells whether any node in the chain carries bit 8. When
                // none does, the whole walk is skipped and the holder is left untouched.
                if ((((Node) nodes.head).aggregateChildKindSet & 8) != 0) {
                    // The walk starts at the tail and climbs through parent links, looking only at
                    // nodes whose own kind set has bit 8.
                    for (Node node = (TailNode) nodes.tail; node != null; node = node.parent) {
                        if ((node.kindSet & 8) != 0) {
                            Node current = node;
                            MutableVector stack = null;
                            while (current != null) {
                                if (current instanceof SemanticsNode) {
                                    SemanticsNode semanticsNode = (SemanticsNode) current;
                                    if (semanticsNode.shouldClearDescendantSemantics()) {
                                        // A node that clears descendant semantics replaces the
                                        // holder's value with a fresh configuration. Whatever was
                                        // applied earlier in this walk is then no longer in the
                                        // result.
                                        SemanticsConfiguration configuration = new SemanticsConfiguration();
                                        resultHolder.value = configuration;
                                        configuration.isClearingSemantics = true;
                                    }
                                    if (semanticsNode.shouldMergeDescendantSemantics()) {
                                        ((SemanticsConfiguration) resultHolder.value).isMergingSemanticsOfDescendants = true;
                                    }
                                    semanticsNode.applySemantics((SemanticsReceiver) resultHolder.value);
                                } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                                    // Each delegate carrying bit 8 is gathered. The first becomes
                                    // the next node to visit. Once a second one appears, the
                                    // pending node and every later match go onto a stack instead.
                                    Node delegate = ((DelegatingNode) current).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created lazily with room for 16
                                                    // nodes, so a delegating node with a single matching
                                                    // delegate never allocates one.
                                                    Node[] initial = new Node[16];
                                                    stack = new MutableVector(initial);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate, the loop visits it at
                                    // once without touching the stack. Zero or several matches
                                    // fall through to pop the next pending node.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // This returns null once the stack is empty or was never made,
                                // which ends the inner loop for this node.
                                current = VectorUtil.popOrNull(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateOwner stateOwner = (StateOwner) this.first;
                ScopeOwner scopeOwner = (ScopeOwner) this.second;
                // This captures the current metric and density once, so the wrapper and holder see
                // the same values.
                Metric metric = (Metric) stateOwner.getValue();
                Density density = (Density) scopeOwner.scopeHolder.densityState.getValue();
                MuxerWrapper muxerWrapper = new MuxerWrapper(density, metric);
                MetricHolder holder = new MetricHolder();
                holder.owner = scopeOwner;
                holder.metric = metric;
                holder.data = muxerWrapper;
                // The store-store fence keeps the writes to the holder's three fields ordered
                // before any later store that publishes the holder.
                VarHandle.storeStoreFence();
                return holder;
            }
            case 2: {
                EventSource source = (EventSource) this.first;
                Flow2 flow2 = (Flow2) this.second;
                EmptyMap empty = EmptyMap.INSTANCE;
                // The collector is built with an empty map in the middle slot.
                return new CollectorFlow(source, empty, flow2);
            }
            case 3: {
                MuxerWrapper muxerWrapper2 = (MuxerWrapper) this.first;
                MediaFormat mediaFormat = (MediaFormat) this.second;
                GlobalState globalState = (GlobalState) muxerWrapper2.data;
                EventLog eventLog = (EventLog) globalState.log;
                // This fails fast when the shared state is already closed, before anything is
                // written to the log.
                Preconditions.checkState(!globalState.closed);
                int trackIndex;
                try {
                    // The default passed here is -Float.MAX_VALUE, used as a marker for a format
                    // with no capture rate, so only a rate actually present is written.
                    float f = DispatchKt.getFloat(mediaFormat, "capture-rate", -3.4028235E38f);
                    if (f != -3.4028235E38f) {
                        String info = MediaUtil.INFO;
                        // The rate is stored as the four bytes of its raw float bits.
                        byte[] bytes = ByteUtils2.intToBytes(Float.floatToIntBits(f));
                        eventLog.write(new CustomDataPacket("com.android.capture.fps", bytes, 0, 23));
                    }
                    trackIndex = eventLog.applyFormat(DispatchKt.getInt(mediaFormat));
                } catch (ConfigException e) {
                    throw new RuntimeException(e);
                }
                return trackIndex;
            }
            case 5: {
                RelayOwner relayOwner = (RelayOwner) this.first;
                Callback2 callback2 = (Callback2) this.second;
                // The callback runs only while the counter reads zero. A nonzero count makes this
                // kind a no-op.
                if (((AtomicCounter) relayOwner.counter).get() == 0) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6:
                ((CallbackHolder) this.first).callback = (ActionConsumer) this.second;
                return Unit.INSTANCE;
            case 8: {
                Context context = (Context) this.first;
                ((ActionCallback) this.second).setValue(Boolean.FALSE);
                ScreenNavigator.launch(context);
                return Unit.INSTANCE;
            }
            case 23: {
                AccountInfo accountInfo = (AccountInfo) this.first;
                String value = (String) ((ActionCallback) this.second).getValue();
                // A default is stored only when the callback holds no value. A value that is
                // already present leaves accountInfo unchanged.
                if (value == null) {
                    accountInfo.setValue(UserUtil.ofNullable(Defaults.NONE));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ScatterMap scatterMap = (ScatterMap) this.first;
                Visitor visitor = (Visitor) this.second;
                Object[] elements = scatterMap.elements;
                long[] metadata = scatterMap.metadata;
                // The metadata has one more word than is scanned. For example, a length of 3 gives
                // a lastIndex of 1, so words 0 and 1 are read.
                int lastIndex = metadata.length - 2;
                // Visits every occupied slot described by the packed metadata words.
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long word = metadata[index];
                        // The test is true when every byte of the word has its high bit set and
                        // its low bit clear, and such words are skipped whole. Any other word is
                        // scanned slot by slot.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // This gives 8 for every word before the last and 7 for the last. When
                            // index equals lastIndex, the difference is 0, its complement is -1,
                            // and shifting -1 right by 31 leaves 1.
                            int slotCount = 8 - (~(index - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot whose byte is below 128, meaning its high bit is clear,
                                // holds an element. Its index in elements is index times 8 plus
                                // the slot number, so word 1, slot 3 maps to element 11.
                                if ((0xffL & word) < 128L) {
                                    visitor.visit(elements[(index << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Only the last word has fewer than 8 slots, so this break ends the
                            // scan right after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11:
                ((ResultHolder) this.second).value = ((Provider) this.first).supplier.get();
                return Unit.INSTANCE;
            case 12:
                ((ResultHolder) this.second).value = AlignmentFactory.create((Source) this.first, Dispatcher.DEFAULT);
                return Unit.INSTANCE;
            case 13: {
                SelectionProvider selectionProvider = (SelectionProvider) this.first;
                // The packed range read from the callback is passed to getOffset together with the
                // chosen end of the selection.
                long j = ((TextRange) ((ActionCallback) this.second).getValue()).packedValue;
                Selection selection = selectionProvider.getSelection();
                long offset;
                if (selection != null) {
                    HandleType handleType = selectionProvider.getHandleType();
                    int ordinal;
                    if (handleType == null) {
                        ordinal = -1;
                    } else {
                        // Mapped ordinal 1 uses the selection's start and 2 uses its end. Ordinal
                        // 3 only logs that a cursor is not supported, and any other ordinal calls
                        // Colors.fail. In those last two cases null is returned.
                        ordinal = SelectionHandles.$SwitchMap$unnamed$HandleType[handleType.ordinal()];
                    }
                    if (ordinal != -1) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    Colors.fail();
                                    return m;
                                }
                                Check2.log("SelectionContainer does not support cursor");
                                return m;
                            }
                            offset = Selector.getOffset(selectionProvider, j, selection.end);
                        } else {
                            offset = Selector.getOffset(selectionProvider, j, selection.start);
                        }
                    } else {
                        // With no handle type or no selection, the result is the same fixed packed
                        // offset that kind 20 falls back to.
                        offset = 9205357640488583168L;
                    }
                } else {
                    offset = 9205357640488583168L;
                }
                m = PointerState.of(offset);
                return m;
            }
            case 14: {
                NetworkRequestTarget networkRequestTarget = (NetworkRequestTarget) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // The removal, the emptiness check and the reset of the shared fields all happen
                // under the registry lock, so no other caller holding that lock can run between
                // them.
                synchronized (NetworkCallbackRegistry.lock) {
                    Map callbacks = NetworkCallbackRegistry.callbacks;
                    callbacks.remove(networkRequestTarget);
                    // The shared network callback is unregistered only when the last target has
                    // been removed. Its request, network and registered flag are then reset so the
                    // next registration starts over.
                    if (callbacks.isEmpty()) {
                        LogManager.get().log(LogTag.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.networkCallback);
                        NetworkCallbackRegistry.activeNetwork = null;
                        NetworkCallbackRegistry.activeRequest = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Item item = (Item) this.first;
                ItemState itemState = (ItemState) this.second;
                // Nothing changes when the item equals the current one. Otherwise every entry
                // matching a kind-8 predicate bound to this item is removed.
                if (!ObjectsUtil.equal(item, itemState.current)) {
                    ArrayList items = itemState.items;
                    ItemPredicate predicate = new ItemPredicate((byte) 8);
                    predicate.item = item;
                    // The fence orders the write of predicate.item before the predicate is handed
                    // to removeAll.
                    VarHandle.storeStoreFence();
                    ListUtil.removeAll(items, predicate);
                    Invalidator invalidator = itemState.invalidator;
                    // The invalidator is optional. Without one, the list still shrinks but nothing
                    // is notified.
                    if (invalidator != null) {
                        invalidator.invalidate();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16:
                return ((WorkerRunner) this.first).execute((WorkDatabase) this.second);
            case 17: {
                CameraWrapper cameraWrapper = (CameraWrapper) this.first;
                List<StreamConfig> list = (List) this.second;
                Tag tag = CameraTags.TAG;
                CameraInfoSource characteristics = cameraWrapper.characteristics;
                CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                long[] availableStreamUseCases = (long[]) ((CharacteristicsCache) characteristics).get(key);
                // A camera that reports no stream use cases, or an empty array of them, fails the
                // check at once.
                if (availableStreamUseCases == null || availableStreamUseCases.length == 0) {
                    return false;
                }
                HashSet hashSet = new HashSet<>();
                for (long useCase : availableStreamUseCases) {
                    hashSet.add(Long.valueOf(useCase));
                }
                // Every config's use case must appear in the reported set. An empty list therefore
                // returns true.
                for (StreamConfig streamConfig : list) {
                    if (!hashSet.contains(streamConfig.spec.useCase)) {
                        return false;
                    }
                }
                return true;
            }
            case 18: {
                Context context2 = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 when there is no text, so
                // classifications with different text get distinct pending intents.
                PendingIntent activity = PendingIntent.getActivity(context2, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                try {
                    ActivityOptions makeBasic = ActivityOptions.makeBasic();
                    // The background start mode passed to ActivityOptions depends on whether the
                    // device runs SDK 36 or later.
                    if (Build.VERSION.SDK_INT >= 36) {
                        makeBasic.setPendingIntentBackgroundActivityStartMode(4);
                    } else {
                        makeBasic.setPendingIntentBackgroundActivityStartMode(1);
                    }
                    activity.send(makeBasic.toBundle());
                } catch (PendingIntent.CanceledException e2) {
                    Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e2);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ActionFunction actionFunction = (ActionFunction) this.second;
                // The coroutine starts undispatched, so it runs on the calling thread until its
                // first suspension, with the action function wrapped by a kind-0 ActionCoroutine.
                Coroutines.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new ActionCoroutine((byte) 0, null, actionFunction), 1);
                return Unit.INSTANCE;
            }
            case 20: {
                SelectionManager manager = (SelectionManager) this.first;
                // The high 32 bits of this packed value, halved with integer division, set how far
                // the drag may land outside the line before being rejected.
                long j = ((TextRange) ((ActionCallback) this.second).getValue()).packedValue;
                PointerState dragPosition = manager.getDragPosition();
                long position;
                if (dragPosition != null) {
                    long dragOffset = dragPosition.packedValue;
                    AnnotatedText annotatedText = manager.getText();
                    // An absent drag position, missing text or empty text skips straight to the
                    // fallback offset at the end of this case.
                    if (annotatedText != null && annotatedText.text.length() != 0) {
                        HandleType handleType = (HandleType) manager.handleState.getValue();
                        int ordinal;
                        if (handleType == null) {
                            ordinal = -1;
                        } else {
                            ordinal = TextSelectionHandles.$SwitchMap$unnamed$HandleType[handleType.ordinal()];
                        }
                        if (ordinal != -1) {
                            long packedOffset;
                            // Mapped ordinals 1 and 2 take the selection's high 32 bits, and 3
                            // takes its low 32 bits. Any other value calls Colors.fail and returns
                            // null.
                            if (ordinal != 1 && ordinal != 2) {
                                if (ordinal != 3) {
                                    Colors.fail();
                                    return m;
                                }
                                long selection = manager.getFieldValue().selection;
                                int defaultRange = TextRangeUtil.DEFAULT;
                                packedOffset = selection & 0xffffffffL;
                            } else {
                                long selection = manager.getFieldValue().selection;
                                int defaultRange = TextRangeUtil.DEFAULT;
                                packedOffset = selection >> 32;
                            }
                            int rawOffset = (int) packedOffset;
                            TextFieldState state = manager.state;
                            if (state != null) {
                                LayoutResult layoutResult = state.layoutResult();
                                if (layoutResult != null) {
                                    TextFieldState currentState = manager.state;
                                    if (currentState != null) {
                                        AnnotatedText fieldText = currentState.delegate.text;
                                        if (fieldText != null) {
                                            // The raw offset is mapped to transformed text and
                                            // clamped to the range 0 to the text's length, so a
                                            // stale selection cannot index past the end.
                                            int offset = Preconditions.coerceInt(manager.offsetMapping.toTransformed(rawOffset), 0, fieldText.text.length());
                                            float x = Float.intBitsToFloat((int) (layoutResult.toInnerPosition(dragOffset) >> 32));
                                            TextLayout layout = layoutResult.layout;
                                            MultiParagraph paragraphs = layout.paragraphs;
                                            int line = paragraphs.getLineForOffset(offset);
                                            float left = layout.getLineLeft(line);
                                            float right = layout.getLineRight(line);
                                            // The clamp uses the smaller of left and right as its
                                            // lower bound, so it also works for right-to-left
                                            // lines, where left can exceed right.
                                            float clampedX = Preconditions.coerceFloat(x, Math.min(left, right), Math.max(left, right));
                                            // The drag is accepted when the range is zero or the
                                            // clamped x moved by no more than half the width. For
                                            // example, with a width of 50, x at 130 on a line
                                            // spanning 0 to 100 moves by 30, which exceeds 25, so
                                            // the fallback is used.
                                            if (TextRange.isEqual(j, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (j >> 32) / 2)) {
                                                float top = paragraphs.getLineTop(line);
                                                // The y value is the line's vertical middle. For
                                                // example, a top of 10 and a bottom of 30 give 20.
                                                float centerY = (paragraphs.getLineBottom(line) - top) / 2.0F + top;
                                                // The result packs clampedX into the high 32 bits
                                                // and centerY into the low 32 bits.
                                                position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                PointerState result = PointerState.of(position);
                                                return result;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path that cannot produce a position reaches this same fixed packed value.
                position = 9205357640488583168L;
                m = PointerState.of(position);
                return m;
            }
            case 21: {
                Attachment attachment = (Attachment) this.first;
                UriHandler uriHandler = (UriHandler) this.second;
                Link link = (Link) attachment.link;
                // Only URL links are opened. Other link types do nothing.
                if (link instanceof UrlLink) {
                    // Links that cannot be opened are ignored.
                    try {
                        String url = ((UrlLink) link).url;
                        ContextHolder contextHolder = (ContextHolder) uriHandler;
                        try {
                            Context context = contextHolder.context;
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } catch (ActivityNotFoundException e) {
                            // The missing-activity case is rethrown as IllegalArgumentException so
                            // the outer catch can drop it.
                            String message = StringUtil.concat("Can't open ", url, ".");
                            throw new IllegalArgumentException(message, e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                StateHolder3 keyState = (ActionCallback) this.first;
                StateHolder3 offsetState = (ActionCallback) this.second;
                // When either state is empty, the answer is 0.
                if (keyState.getValue() != null && offsetState.getValue() != null) {
                    Object key = keyState.getValue();
                    // Both points carry x in the high 32 bits and y in the low 32 bits of their
                    // packed longs.
                    long anchor = ((ResolveKey) key).resolve(0L);
                    Object offset = offsetState.getValue();
                    long packed = ((PointerState) offset).packedValue;
                    float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (anchor >> 32));
                    int yBits = (int) (packed & 4294967295L);
                    // The answer is 1 when the point is at or left of the anchor and above it, 3
                    // when it is at or left but not above, 2 when it is right and above, and 4
                    // otherwise. For example, a point at (5, 5) with an anchor at (10, 10) gives
                    // 1.
                    if (intBitsToFloat <= intBitsToFloat2) {
                        i2 = Float.intBitsToFloat(yBits) < Float.intBitsToFloat((int) (anchor & 4294967295L)) ? 1 : 3;
                    } else if (Float.intBitsToFloat(yBits) < Float.intBitsToFloat((int) (anchor & 4294967295L))) {
                        i2 = 2;
                    }
                } else {
                    i2 = 0;
                }
                return i2;
            }
        }
        return null;
    }
}
