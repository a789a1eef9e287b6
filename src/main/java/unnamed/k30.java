package unnamed;

/** Kotlin's string templates as the shrunk files call them. */
public final class k30 {
    private k30() {
    }

    /** prefix followed by value, e.g. k(3, "Q") gives "Q3". */
    public static String k(int value, String prefix) {
        return prefix + value;
    }

    public static String o(String first, Object second, String third) {
        return first + second + third;
    }

    public static String p(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /** Compose's PathBuilder started with a moveTo (an icon's first point). */
    public static ww1 g(float x, float y) {
        ww1 path = new ww1((byte) 0);
        path.i(x, y);
        return path;
    }

    /** Compose's key-hash setter as some bodies reach it here (see l30.r). */
    public static void r(int keyHash, Composer composer, Object setter, Composer target) {
        l30.r(keyHash, composer, setter, target);
    }
}
