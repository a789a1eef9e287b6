/*
 * Stand-in: Compose pieces under an obfuscated name: b the Box composable (a node holding its
 * content), c the Top arrangement, o a cached icon (set by its user), Q a material icon.
 */
package unnamed;

public final class o65 {
    public static final Arrangement c = Arrangement.TOP;
    public static k22 o;
    private static k22 icon;

    public static void b(Object modifier, Object contentAlignment, Object content, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1783496474);
        composer.beginNode(modifier);
        IconSlot.run(content, Scope.BOX, composer);
        composer.endNode();
        composer.endRestartGroup();
    }

    /** A material icon whose paths live in the library; the stand-in names it by its getter. */
    public static k22 Q() {
        if (icon == null) icon = new k22("o65.Q", java.util.List.of());
        return icon;
    }
}
