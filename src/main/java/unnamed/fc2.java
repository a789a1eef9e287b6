package unnamed;

/** Kotlin's Long.toString(radix) as the shrunk files call it: K. */
public final class fc2 {
    private fc2() {
    }

    public static String K(int radix, long value) {
        return Long.toString(value, radix);
    }
}
