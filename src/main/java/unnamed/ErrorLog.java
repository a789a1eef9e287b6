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

    /** A state that cannot go on, named between prefix and suffix (WorkManager's cyclic continuation). */
    public static void error(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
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
