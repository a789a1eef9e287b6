/*
 * Every method throws at once with the given message. The argument and require names raise
 * IllegalArgumentException, indexError raises IndexOutOfBoundsException, and fail and error raise
 * IllegalStateException.
 */
package unnamed;

/** Kotlin's require/check/error failures under the names the files call: each throws. */
public final class Check {
    private Check() {
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void indexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
