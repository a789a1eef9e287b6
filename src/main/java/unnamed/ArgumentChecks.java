package unnamed;

/** Kotlin's require failure: the message, the value that broke it, and the closing character. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(int value, int end, String message) {
        throw new IllegalArgumentException(message + value + (char) end);
    }
}
