package unnamed;

/** Kotlin's Long.toString(radix) as the shrunk files call it: K. */
public final class fc2 {
    private fc2() {
    }

    public static String K(int radix, long value) {
        return Long.toString(value, radix);
    }

    private static k22 iconU;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 u() {
        if (iconU == null) iconU = new k22("fc2.u", java.util.List.of());
        return iconU;
    }

    private static k22 iconS;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 s() {
        if (iconS == null) iconS = new k22("fc2.s", java.util.List.of());
        return iconS;
    }
}
