package unnamed;

/**
 * An enum tag the bindings do not know, thrown as RuntimeException; and a failure only logged.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A failure the controller only logs; message says where it happened. */
    public static void report(Throwable error, kotlin.jvm.functions.Function0<String> message) {
        android.util.Log.w("Yo", message.invoke(), error);
    }

    public static void reportUnexpected() {
        throw new IllegalStateException("unexpected value");
    }
}
