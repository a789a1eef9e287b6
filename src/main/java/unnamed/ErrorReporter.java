package unnamed;

/**
 * An enum tag the bindings do not know, thrown as RuntimeException.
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

    public static void reportUnexpected() {
        throw new IllegalStateException("unexpected value");
    }
}
