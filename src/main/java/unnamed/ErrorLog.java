package unnamed;

/**
 * Failures: with a cause (an enum tag the bindings do not know), of a state, or a warning to the log.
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

    public static void stateError(String message, Object state) {
        throw new IllegalStateException(message + state);
    }

    public static void warn(String message, Object value) {
        android.util.Log.w("yo", message + value);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
