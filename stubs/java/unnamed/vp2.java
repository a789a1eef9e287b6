/* Stand-in: Compose pieces under an obfuscated name: c0 materialize (see ComposeModifiers), Y listOf, K a material icon. */
package unnamed;

public class vp2 {
    public static ModifierChain c0(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }

    public static java.util.List Y(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    private static k22 icon;

    /** A material icon whose paths live in the library; the stand-in names it by its getter. */
    public static k22 K() {
        if (icon == null) icon = new k22("vp2.K", java.util.List.of());
        return icon;
    }
}
