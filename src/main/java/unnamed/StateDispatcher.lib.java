// Library cases of StateDispatcher (Compose, CameraX, WorkManager, text pieces merged into it by the
// build) that no built file constructs, moved here verbatim out of StateDispatcher.run's switch.
// Left out of the build (left-out.txt). Kinds: 0 (camera format quirk), 1, 2, 4, 5, 6, 7 (Compose /
// text selection; 1, 2, 5, 6, 7 are built only by SettingsFragment, left out), 8, 9 (lazy handler /
// executor), 10 (camera flash quirk), 12, 13, 14 (WorkManager continuation / cancel-all), 18, 19; and the
// app's 20 (ShareIntentViewModel's, left out). To bring one back, move its
// lines into the switch of StateDispatcher.java (its imports are still there) once a built file
// constructs that kind and the names it uses exist.
package unnamed;

/**
 * Runs the action picked by kind on payload and returns its result. Each case casts payload to its
 * own type, so kind and payload must be set together before run, or the cast throws
 * ClassCastException. Kinds 3, 11, 15, 16, 17 and any value above 20 match no case.
 */
final class StateDispatcherLib {
    public byte kind;
    public Object payload;

    public final Object run() {
        switch (kind) {
            case 0: {
                AccountState state = (AccountState) payload;
                Set set;
                // Only a registered unsupported-formats quirk leads to a device check. Without one
                // the result is the empty set, so no format is excluded.
                if (((UnsupportedFormatsQuirk) QuirkRegistry.get().find(UnsupportedFormatsQuirk.class)) != null) {
                    CameraDescriptor cameraDevice = state.cameraDevice;
                    ArrayList list = new ArrayList();
                    String manufacturer = Build.MANUFACTURER;
                    boolean affectedDevice = false;
                    if ("OPPO".equalsIgnoreCase(manufacturer)) {
                        String model = Build.MODEL;
                        // Within the matching manufacturer, either the model or the device name is
                        // enough. All three comparisons ignore case.
                        if ("CPH1931".equalsIgnoreCase(model) || "OP4B79L1".equalsIgnoreCase(Build.DEVICE)) {
                            affectedDevice = true;
                        }
                    }
                    if (affectedDevice) {
                        // A null camera descriptor excludes the format for every lens. A non-null
                        // one excludes it only when its lens-facing value is present and equals 1.
                        if (cameraDevice != null) {
                            Object lensFacing = ((CharacteristicsSource) cameraDevice).get(CameraCharacteristics.LENS_FACING);
                            if (lensFacing != null && ((Integer) lensFacing).intValue() == 1) {
                                list.add(32);
                            }
                        } else {
                            list.add(32);
                        }
                    }
                    // The list holds at most one entry, so the set is either empty or holds the
                    // single format value.
                    set = ListUtils.toSet(list);
                } else {
                    set = EmptySet.INSTANCE;
                }
                return set;
            }
            case 1: {
                WorkerTask task = ((TaskProvider) payload).get();
                LayoutNode node = task.node;
                int i = ((NodeStack) ((TaskHolder) node.getHolder()).stack).size;
                // Work happens only when the holder's stack size differs from lastHash. An equal
                // size returns Unit and marks nothing. This case does not update lastHash.
                if (task.lastHash != i) {
                    SlotMap slotMap = task.slotTable;
                    Object[] slots = slotMap.slots;
                    long[] controlBytes = slotMap.controlBytes;
                    // i1 is the index of the last control word scanned. With fewer than two words,
                    // i1 is negative and the scan is skipped.
                    int i1 = controlBytes.length - 2;
                    // Marks every occupied slot as dirty, eight control bytes per word
                    if (i1 >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = controlBytes[i2];
                            // A word failing this mask test is passed over without touching any of
                            // its slots.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                // For every word before the last, i2 - i1 is negative, so i3 is 8.
                                // On the last word (i2 == i1), ~0 >>> 31 is 1, so i3 is 7 and the
                                // loop then breaks. With i1 = 3, words 0 to 2 check eight bytes
                                // each and word 3 checks seven.
                                int i3 = 8 - ((~(i2 - i1)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    // A low byte under 128 marks its slot as dirty. The slot index
                                    // is the word index times eight plus the byte position, so
                                    // byte 5 of word 2 is slot 21.
                                    if (((255 & j) < 128 ? 1 : 0) != 0) {
                                        ((SlotEntry) slots[(i2 << 3) + i4]).dirty = true;
                                    }
                                    // The shift brings the next byte of the word into the low
                                    // eight bits.
                                    j >>= 8;
                                }
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == i1) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // With a pending host, the measure is invalidated unless the measure policy is
                    // already pending. Without one, the layout is invalidated only for a node that
                    // is not attached.
                    if (node.pendingHost != null) {
                        if (!node.measurePolicy.pending) {
                            LayoutNode.invalidateMeasure(node, false, 7);
                        }
                    } else if (!node.isAttached()) {
                        LayoutNode.invalidateLayout(node, false, 7);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SessionRecord session = (SessionRecord) payload;
                // The callback is dropped before the session is cleared, reset and released. Case
                // 7 follows the same order for a message's listener.
                session.callback = null;
                DebugLog.clear(session);
                StateReset.reset(session);
                ButtonStyle.release(session);
                return Boolean.TRUE;
            }
            case 4: {
                Node node = (AttachableResolver) payload;
                // An inactive node gets Binding.EMPTY, and no key handling runs.
                if (node.active) {
                    return KeyEvents.handle(node);
                }
                return Binding.EMPTY;
            }
            case 5: {
                WindowContext view = ((ViewHolder) payload).view;
                // Passing false as the fullEditor flag gives a basic input connection without full
                // editing support.
                return new BaseInputConnection(view, false);
            }
            case 6:
                return ResultMapper.map(((ValueProvider) payload).get());
            case 7: {
                MessageRecord message = (MessageRecord) payload;
                message.listener = null;
                DebugLog.clear(message);
                StateReset.reset(message);
                ButtonStyle.release(message);
                return Boolean.TRUE;
            }
            case 8:
                // Kinds 8 and 9 read the same lazy provider and differ only in the type they cast
                // its value to.
                return (Handler) ((LazyProvider) payload).get();
            case 9:
                return (Executor) ((LazyProvider) payload).get();
            case 12: {
                ReactiveValue reactiveValue = (ReactiveValue) payload;
                Unit unit = Unit.INSTANCE;
                reactiveValue.state.setValue(unit);
                return unit;
            }
            case 13: {
                WorkContinuation continuation = (WorkContinuation) payload;
                String tag = ContinuationAction.TAG;
                WorkScope scope = continuation.scope;
                HashSet ids = new HashSet();
                // ids starts as a copy of allIds. The loop below therefore checks each of the
                // continuation's own ids against its prerequisites.
                ids.addAll(continuation.allIds);
                HashSet prerequisites = WorkContinuation.collectPrerequisites(continuation);
                boolean hasCycle = false;
                Iterator it = ids.iterator();
                // A continuation whose own ids appear among its prerequisites is cyclic
                while (true) {
                    if (!it.hasNext()) {
                        // When no id is a prerequisite, this removal leaves ids empty.
                        ids.removeAll(continuation.allIds);
                        break;
                    }
                    if (prerequisites.contains((String) it.next())) {
                        hasCycle = true;
                        break;
                    }
                }
                if (!hasCycle) {
                    WorkSettings settings = scope.configuration;
                    WorkDatabase database = scope.database;
                    // Both enqueue steps share one transaction. If either step throws,
                    // setTransactionSuccessful is skipped, and endTransaction in the finally block
                    // commits nothing.
                    database.beginTransaction();
                    boolean needsScheduling;
                    try {
                        DelayHelper.enqueue(database, settings, continuation);
                        needsScheduling = ContinuationAction.enqueueNext(continuation);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling runs after the transaction has ended, and only when enqueueNext
                    // reported that work needs it.
                    if (needsScheduling) {
                        WorkScheduler.schedule(settings, database, scope.schedulers);
                    }
                    return Unit.INSTANCE;
                }
                // For a cyclic continuation the error is logged, nothing is enqueued and the case
                // returns null.
                ErrorLog.error("WorkContinuation has cycles (", continuation, ")");
                return null;
            }
            case 14: {
                WorkScope scope = (WorkScope) payload;
                WorkDatabase database = scope.database;
                Context appContext = scope.context;
                String jobTag = JobCanceller.tag;
                // Notifications are cancelled first. Then each listed job is cancelled by its id,
                // and a null or empty list skips that loop.
                NotificationCanceller.from(appContext).cancelAll();
                JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                ArrayList jobs = JobCanceller.listJobs(appContext, jobScheduler);
                if (jobs != null && !jobs.isEmpty()) {
                    Iterator it2 = jobs.iterator();
                    while (it2.hasNext()) {
                        JobCanceller.cancelJob(jobScheduler, ((JobInfo) it2.next()).getId());
                    }
                }
                WorkDatabase specDatabase = database.workSpecDao().db;
                ((Number) ButtonStyle.runInTransaction(specDatabase, false, true, new SystemJobHook((byte) 15))).intValue();
                WorkScheduler.schedule(scope.configuration, database, scope.schedulers);
                return Unit.INSTANCE;
            }
            case 18:
                // Returns TRUE for any state other than Settled.
                return Boolean.valueOf(((DeferredResult) payload).getState() != ResultState.Settled);
            case 19:
                ((AccountInfo) payload).set(NetworkUtil.wrap(NullHolder.INSTANCE));
                return Unit.INSTANCE;
            case 10:
                return ((QuirkHolder) ((AppDiagnosticsManager) payload).transport).get().lookup(UltraWideFlashCaptureUnderexposureQuirk.class);
            case 20:
                ((ShareIntentViewModel) payload).dispatcher.trySend(new YoMaintenanceJob(2, null, (byte) 9));
                return Unit.INSTANCE;
        }
        // Kinds with no case return null.
        return null;
    }
}
