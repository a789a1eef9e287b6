/*
 * Stand-in for Compose's materializeModifier (composed modifiers resolved against the
 * composition): the stand-in's modifiers hold no composed parts, so the chain is given back.
 * e85.e0 and vp2.c0 are its obfuscated names.
 */
package unnamed;

public class ComposeModifiers {
    public static <M> M materialize(Composer composer, M modifier) {
        return modifier;
    }

    /** Kotlin's listOf, as some files reach it here. */
    public static java.util.List listOf(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
