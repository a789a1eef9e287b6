/*
 * Throws IllegalArgumentException with the given message; fail never returns normally.
 */
package unnamed;

/** Kotlin's require failure. */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
