/* Stand-in: Compose/Kotlin pieces under an obfuscated name: F and H material icons, S Kotlin's `to` (a ze3 pair). */
package unnamed;

public final class g72 {
    private static k22 iconF;

    public static k22 F() {
        if (iconF == null) iconF = new k22("g72.F", java.util.List.of());
        return iconF;
    }

    private static k22 iconH;

    public static k22 H() {
        if (iconH == null) iconH = new k22("g72.H", java.util.List.of());
        return iconH;
    }

    public static ze3 S(Object first, Object second) {
        return new ze3(first, second);
    }
}
