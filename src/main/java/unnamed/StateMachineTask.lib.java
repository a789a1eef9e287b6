// Library cases of StateMachineTask (a Compose sheet's expand, CameraX camera-pipe set-up) that no
// built file constructs, moved here verbatim out of StateMachineTask.run's switch. Left out of the
// build (left-out.txt). Tracks: 0, 1, 2. To bring one back, move its lines into the switch of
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
        }
        return null;
    }
}
