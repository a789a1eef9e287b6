/*
 * Stand-in for Compose's clickable and semantics modifiers: clickable links a click handler into
 * the chain; semantics blocks are kept with the link (the stand-in reads no other semantics).
 */
package unnamed;

public class ClickableModifier {
    public static ModifierChain clickable(Modifier modifier, boolean enabled, Object onClick) {
        ModifierElement link = new ModifierElement(modifier);
        if (enabled) link.onClick = (kotlin.jvm.functions.Function0) onClick;
        return link;
    }

    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return new ModifierElement(modifier);
    }

    public static ModifierChain clearAndSetSemantics(Modifier modifier, Object properties) {
        return new ModifierElement(modifier);
    }
}
