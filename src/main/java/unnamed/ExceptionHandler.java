package unnamed;

/**
 * The process's handler of uncaught exceptions (ShareIntentViewModel installs it once): the crash
 * goes into the diagnostics history as a report of its app frames, then to the handler it replaced.
 */
public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public AppDiagnosticsManager diagnostics;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            diagnostics.saveHistoryEntry(AppDiagnosticsManager.buildReportJson(error.getClass().getName(), "uncaught exception",
                    CrashReportDecoder.formatStackTrace(error)));
        } catch (Throwable ignored) {
            // A failing report must not hide the crash from the replaced handler.
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
        }
    }
}
