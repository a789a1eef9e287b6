package unnamed;

/** Kotlin's string templates: a label and a value joined. */
public final class Formatter {
    private Formatter() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
