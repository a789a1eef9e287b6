// Library cases of StateMachineTask (a Compose sheet's expand, CameraX camera-pipe set-up) that no
// built file constructs, moved here verbatim out of StateMachineTask.run's switch. Left out of the
// build (left-out.txt). Tracks: 0, 1, 2; and the app tracks 4-7 and 9, constructed by no file, whose
// SyncManager, ClearFieldBlock, SubmitBlock, ResourceBlock, ZoomJob, ChatState, PendingRequest no file tells. To bring one back, move its lines into the switch of
// StateMachineTask.java once a built file constructs that track and the names it uses exist.
package unnamed;

final class StateMachineTaskLib {
    public byte track;
    public Object area;
    public Object tagKey;
    public Object service;
    public Object cameraSetup;

    public Object run() {
        Unit unit;
        byte b = this.track;
        Task task = null;
        switch (b) {
            case 0:
                // Track 0: when settings are Expanded and the expand state also contains
                // PartiallyExpanded, two blocks are launched side by side with no follow-up;
                // otherwise one expand block in mode 1 is launched, with a completion handler that
                // carries settings and task2.
                final Settings settings = (Settings) this.area;
                final Scope scope = (Scope) this.tagKey;
                final PanelState panelState = (PanelState) this.service;
                final Task task2 = (Task) this.cameraSetup;
                if (settings.getState() == SettingKey.Expanded
                        && settings.expandState.getState().contains(SettingKey.PartiallyExpanded)) {
                    Launcher.start(scope, null, null, new SettingsExpandBlock(settings, null, (byte) 0), 3);
                    Launcher.start(scope, null, null, new PanelCollapseBlock(panelState, null, (byte) 0), 3);
                } else {
                    // Runs the task once the launched block has completed.
                    FallbackStatus handle = Launcher.start(scope, null, null, new SettingsExpandBlock(settings, null, (byte) 1), 3);
                    SettingsCompletion handler = new SettingsCompletion((byte) 0);
                    handler.settings = settings;
                    handler.task = task2;
                    // Keeps the handler's field stores ordered before the store that publishes it
                    // through attachHandler.
                    VarHandle.storeStoreFence();
                    handle.attachHandler(handler);
                }
                return Unit.INSTANCE;

            // ═══ CameraFactory / App ════════════════════════════════════════
            case 1: {
                // Track 1: builds a FactoryHolder whose owner points to itself; its initializer
                // captures the context, component, devices, pipe config, flags and options, and
                // its provider comes from Factories.create over options that refer back to the
                // holder.
                final Context appContext = (Context) this.area;
                final AppComponent appComponent = (AppComponent) this.tagKey;
                final CameraSetup setup = (CameraSetup) this.service;
                final CameraPipeConfig initial = (CameraPipeConfig) this.cameraSetup;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                // The start value is in nanoseconds despite its name; a second
                // elapsedRealtimeNanos reading is taken only when debug logging for CXCP is
                // enabled.
                long startMs = SystemClock.elapsedRealtimeNanos();
                final CameraDevices cameraDevices = (CameraDevices) ((SyncSignal) setup.devices).getValue();
                final CameraFlags screenFlags2 = (CameraFlags) setup.flags;
                final CameraOptions networkOptions = (CameraOptions) setup.options;
                InitState init = new InitState((byte) 4);
                init.appContext = appContext;
                init.appComponent = appComponent;
                init.devices = cameraDevices;
                init.pipeConfig = initial;
                init.flags = screenFlags2;
                init.options = networkOptions;
                // Each fence keeps the preceding field writes ordered before the object is handed
                // on: first to the holder, then to BuilderOptions, then to the provider.
                VarHandle.storeStoreFence();
                FactoryHolder self = new FactoryHolder();
                self.owner = self;
                self.initializer = init;
                BuilderOptions bo = new BuilderOptions((byte) 12, false);
                bo.holder = self;
                VarHandle.storeStoreFence();
                self.provider = Factories.create(bo);
                VarHandle.storeStoreFence();
                if (JsonUtils.isLoggable(3, "CXCP")) {
                    Object[] args = new Object[1];
                    long endNanos = SystemClock.elapsedRealtimeNanos();
                    long elapsed = DurationMath.toDuration(endNanos - startMs, TimeScale.NANOSECONDS);
                    args[0] = Timing.millisOf(elapsed);
                    // String.format with a null locale applies no localization, so the
                    // milliseconds always print with a dot as the decimal separator.
                    Log.d("CXCP",
                            "Created CameraFactoryAdapter in "
                            .concat(String.format(null, "%.3f ms", Arrays.copyOf(args, 1))));
                }
                Trace.endSection();
                return self;
            }

            // ═══ CameraFactory / Pipe ═════════════════════════════════════
            case 2: {
                // Track 2: builds a camera pipe from the unwrapped context, a config derived from
                // the component's source, and options carrying the request's backend and quirks
                // plus the timing.
                final PipeRequest pipeRequest = (PipeRequest) this.area;
                final Context baseContext = (Context) this.tagKey;
                final AppComponent appComponent2 = (AppComponent) this.service;
                final Timing timing = (Timing) this.cameraSetup;
                // The finally block ends the trace section even when pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long startMs = SystemClock.elapsedRealtimeNanos();
                    final Context contextThemeWrapper = ContextHelper.unwrap(baseContext);

                    CameraSourceConfig source = CameraFactories.createConfig(appComponent2.source);
                    // 0x77 & 8 evaluates to 0, so cc is always source; likewise 8 & 1, 8 & 2 and 8
                    // & 4 below are all 0, so backend, quirks and timing are always kept.
                    CameraSourceConfig cc = (0x77 & 8) != 0 ? null : source;
                    PipeConfig screenConfig3 = new PipeConfig();
                    screenConfig3.config = cc;
                    VarHandle.storeStoreFence();

                    CameraPipeConfig pipeConfig2 = pipeRequest.config;
                    CameraBackend backend = (CameraBackend) pipeConfig2.backend;
                    CameraQuirks quirks = (CameraQuirks) pipeConfig2.quirks;
                    PipeOptions b2 = new PipeOptions();
                    b2.backend = (8 & 1) != 0 ? null : backend;
                    b2.quirks = (8 & 2) != 0 ? null : quirks;
                    b2.timing = (8 & 4) != 0 ? null : timing;
                    VarHandle.storeStoreFence();

                    PipeListeners graph = new PipeListeners();
                    CameraDevices result = CameraPipes.create(
                            new PipeInitializer(contextThemeWrapper, screenConfig3, b2, graph));
                    if (JsonUtils.isLoggable(3, "CXCP")) {
                        Object[] args = new Object[1];
                        long endNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsed = DurationMath.toDuration(endNanos - startMs, TimeScale.NANOSECONDS);
                        args[0] = Timing.millisOf(elapsed);
                        Log.d("CXCP",
                                "Created CameraPipe in "
                                .concat(String.format(null, "%.3f ms", Arrays.copyOf(args, 1))));
                    }
                    return result;
                } finally {
                    Trace.endSection();
                }
            }
            case 4:
                // Track 4: the holder is cleared and the task runs synchronously, so the task has
                // returned before ClearFieldBlock is launched.
                task = (Task) this.cameraSetup;
                SyncManager asyncSender2 = (SyncManager) this.area;
                final MutableValue snappingOverscrollPreviewDisplacementOffset2 = (MutableValue) this.tagKey;
                final String viewId2 = (String) this.service;
                snappingOverscrollPreviewDisplacementOffset2.setValue(null);
                task.run();
                asyncSender2.launch(new ClearFieldBlock(viewId2, null, (byte) 0));
                return Unit.INSTANCE;
            case 5:
                // Track 5: nothing happens when both values equal the stored pair; Float.equals
                // treats NaN as equal to NaN but 0.0f and -0.0f as different, so flipping the sign
                // of a zero counts as a change.
                final Float first = (Float) this.area;
                final ZoomState zoomState = (ZoomState) this.tagKey;
                final Float second = (Float) this.service;
                final ZoomCallback callback = (ZoomCallback) this.cameraSetup;
                if (first.equals(zoomState.first) && second.equals(zoomState.second)) {
                } else {
                    zoomState.first = first;
                    zoomState.second = second;
                    // A changed pair, e.g. (1.0, 2.0) after (1.0, 1.5), replaces the stored job
                    // with a new ZoomJob, shows loading, clears busy and marks the state dirty.
                    ZoomJob zoomJob = new ZoomJob(callback, zoomState.dispatcher, first, second, null);
                    zoomState.job = zoomJob;
                    zoomState.loading.state.setValue(Boolean.TRUE);
                    zoomState.busy = false;
                    zoomState.dirty = true;
                }
                return Unit.INSTANCE;
            case 6:
                // Track 6: the trimmed text is captured before launching, so the block submits the
                // value as it is now even if the holder changes later; isSubmitting is raised
                // before the launch call.
                final MutableValue endpointBySubmit = (MutableValue) this.tagKey;
                final MutableValue lastSubmitSucceeded2 = (MutableValue) this.cameraSetup;
                final MutableValue isSubmitting = (MutableValue) this.service;
                final String inputValue = StringUtils.trim((String) endpointBySubmit.getValue()).toString();
                isSubmitting.setValue(Boolean.TRUE);
                SyncManager asyncSender3 = (SyncManager) this.area;
                asyncSender3.launch(new SubmitBlock(inputValue, endpointBySubmit, lastSubmitSucceeded2, isSubmitting, null));
                return Unit.INSTANCE;
            case 7:
                // Track 7: loading is already TRUE before ResourceBlock is launched.
                final MutableValue ownedEndpoint2 = (MutableValue) this.cameraSetup;
                SyncManager asyncSender4 = (SyncManager) this.area;
                final MutableValue loading2 = (MutableValue) this.tagKey;
                final Resources resources = (Resources) this.service;
                loading2.setValue(Boolean.TRUE);
                asyncSender4.launch(new ResourceBlock(resources, ownedEndpoint2, loading2, null));
                return Unit.INSTANCE;
            case 9:
                final ChatState chatState = (ChatState) this.area;
                final String endpoint2 = (String) this.tagKey;
                final SyncManager asyncSender = (SyncManager) this.service;
                final Context appContext2 = (Context) this.cameraSetup;
                // On a match the date settings are opened; otherwise the first pending request runs, or sync restarts.
                if (AlignmentRule.areEqual(chatState.secret, endpoint2)) {
                    Object systemService3;
                    // A failure to start the activity, for example when no activity handles the
                    // intent, is captured as a failure value and passed to ResultChecks.check
                    // rather than thrown straight from startActivity.
                    try {
                        appContext2.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                        systemService3 = Unit.INSTANCE;
                    } catch (Throwable th) {
                        systemService3 = ResultFactory.createFailure(th);
                    }
                    ResultChecks.check(systemService3);
                    return Unit.INSTANCE;
                }
                // Throws NullPointerException if asyncSender is null, before the map is locked.
                asyncSender.getClass();
                LinkedHashMap pendingMap = ProblemTracker.pendingRequests;
                // The lock is held only while reading the first value in the map's iteration
                // order; the chosen task runs after the lock is released.
                synchronized (pendingMap) {
                    Collection pendingRequests = pendingMap.values();
                    PendingRequest pendingRequest = (PendingRequest) CollectionUtils.firstOrNull((Iterable) pendingRequests);
                    if (pendingRequest != null) {
                        task = pendingRequest.task;
                    }
                }
                // task is still null when the map is empty or the first request has no task; an
                // empty map, for example, leads to restartSync.
                if (task == null) {
                    asyncSender.restartSync();
                } else {
                    task.run();
                }
                return Unit.INSTANCE;
        }
        return null;
    }
}
