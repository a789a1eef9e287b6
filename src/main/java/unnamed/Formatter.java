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

    /** A data class's hash step as compiled: (hash + value's hash) times the multiplier. */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
