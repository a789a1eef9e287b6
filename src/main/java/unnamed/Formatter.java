package unnamed;

/** Kotlin's string templates (a label and a value joined), and a data class's hash step. */
public final class Formatter {
    private Formatter() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** Adds the long's hash to the running hash, then multiplies by factor. */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
