/*
 * Stand-in for Compose's clickable and semantics modifiers: clickable links a click handler into
 * the chain; a semantics block written against SemanticsReceiver (UnaryBlock) gives the node its
 * content description (other blocks are kept only).
 */
package unnamed;

public class ClickableModifier {
    public static ModifierChain clickable(Modifier modifier, boolean enabled, Object onClick) {
        ModifierElement link = new ModifierElement(modifier);
        if (enabled) link.onClick = (kotlin.jvm.functions.Function0) onClick;
        return link;
    }

    public static ModifierChain semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        ModifierElement link = new ModifierElement(modifier);
        if (properties instanceof UnaryBlock block) link.semantics = block;
        else if (properties instanceof kotlin.jvm.functions.Function1 block) link.semantics = block::invoke;
        return link;
    }

    public static ModifierChain clearAndSetSemantics(Modifier modifier, Object properties) {
        return semantics(modifier, false, properties);
    }
}
