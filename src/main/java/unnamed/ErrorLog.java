package unnamed;

/**
 * A failure with its cause, thrown as RuntimeException: an enum tag the bindings do not know.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void log(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void error(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Logs a condition that is handled by the caller. */
    public static void warn(String message, Object detail) {
        android.util.Log.w("YoMedia", message + detail);
    }
}
