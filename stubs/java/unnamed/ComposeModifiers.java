/*
 * Stand-in for Compose's materializeModifier (composed modifiers resolved against the
 * composition): the stand-in's modifiers hold no composed parts, so the chain is given back (as a
 * ModifierChain, which fits every Modifier name). Its other names delegate here.
 */
package unnamed;

public class ComposeModifiers {
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierElement.chain(modifier);
    }

    /** Kotlin's listOf, as some files reach it here. */
    public static java.util.List listOf(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
