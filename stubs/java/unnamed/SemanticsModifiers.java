/* Stand-in: Compose's semantics modifier (see ClickableModifier.semantics) under a name some files call. */
package unnamed;

public class SemanticsModifiers {
    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return ClickableModifier.semantics(modifier, mergeDescendants, properties);
    }
}
