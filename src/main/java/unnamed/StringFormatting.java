package unnamed;

/** A Kotlin string template: prefix, then the value. */
public final class StringFormatting {
    private StringFormatting() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
