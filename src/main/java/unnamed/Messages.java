package unnamed;

/** Kotlin's string templates under the name some checks build their messages with: prefix, then the value. */
public final class Messages {
    private Messages() {
    }

    public static String with(int value, String prefix) {
        return prefix + value;
    }
}
