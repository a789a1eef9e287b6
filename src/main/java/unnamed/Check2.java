/*
 * Every method throws with the given message and none returns. fail, illegalState, invalidState,
 * log and report raise IllegalStateException. illegalArgument, invalidArgument, argumentFailure
 * and reject raise IllegalArgumentException.
 */
package unnamed;

/** Kotlin's check/require/error failures: each throws, none returns. */
public final class Check2 {
    private Check2() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalStateException like fail, so control never passes the call.
     */
    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Declared to return Void, yet its only path throws, so no value, not even null, ever comes
     * back.
     */
    public static Void report(String message) {
        throw new IllegalStateException(message);
    }
}
