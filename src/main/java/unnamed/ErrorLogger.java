package unnamed;

/**
 * Failures the bindings cannot go on from (a checksum or contract mismatch with the native
 * library, an enum tag it does not know): each throws RuntimeException with the text.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void i(String message) {
        throw new RuntimeException(message);
    }

    public static void error(String message) {
        throw new RuntimeException(message);
    }

    public static void report(String message) {
        throw new RuntimeException(message);
    }

    public static void failWith(String message) {
        throw new RuntimeException(message);
    }

    /** Kotlin's error(message): the caller cannot go on. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
