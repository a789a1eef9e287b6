/* Stand-in: Compose's semantics modifiers (see ClickableModifier) under a name some files call. */
package unnamed;

public class Semantics {
    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return ClickableModifier.semantics(modifier, mergeDescendants, properties);
    }

    public static ModifierChain semantics(Modifier modifier, Object properties) {
        return ClickableModifier.semantics(modifier, false, properties);
    }

    public static ModifierChain apply(Modifier modifier, boolean mergeDescendants, Object properties) {
        return ClickableModifier.semantics(modifier, mergeDescendants, properties);
    }

    public static ModifierChain clearAndSet(Modifier modifier, Object properties) {
        return ClickableModifier.clearAndSetSemantics(modifier, properties);
    }
}
