/*
 * Stand-in for the links of a Compose modifier chain (CombinedModifier and the elements that
 * clickable, combinedClickable and semantics make): each link holds what it gives the node and
 * the chain before it. Every name of Modifier reaches it.
 */
package unnamed;

public class ModifierElement implements ModifierChain {
    final Modifier outer;
    final Modifier inner;
    public kotlin.jvm.functions.Function0 onClick;
    public kotlin.jvm.functions.Function0 onLongClick;
    /** A press and its release (detectTapGestures' onPress around tryAwaitRelease). */
    public kotlin.jvm.functions.Function0 onPress;
    public kotlin.jvm.functions.Function0 onRelease;
    public String description;
    /** A semantics block written against SemanticsReceiver (UnaryBlock); it gives the node its description. */
    public UnaryBlock semantics;
    /** A pointerInput gesture handler: the node runs it (see NodePointerScope). */
    public androidx.compose.ui.input.pointer.PointerInputEventHandler pointerInput;

    public ModifierElement(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** A link that stands alone (layout, size, alignment and drawing elements carry nothing here). */
    public ModifierElement() {
        this(null, null);
    }

    /** The gesture handler of the nearest pointerInput link in this chain, if any. */
    public androidx.compose.ui.input.pointer.PointerInputEventHandler pointerInput() {
        if (pointerInput != null) return pointerInput;
        androidx.compose.ui.input.pointer.PointerInputEventHandler found =
                inner instanceof ModifierElement e ? e.pointerInput() : null;
        return found != null ? found : outer instanceof ModifierElement e ? e.pointerInput() : null;
    }

    /** The chain m as a ModifierChain (every name of Modifier). */
    public static ModifierChain chain(Modifier m) {
        return m instanceof ModifierChain c ? c : ModifierCompanion.INSTANCE.then(m);
    }

    /** A link on top of a chain (a null chain starts one). */
    public ModifierElement(Modifier outer) {
        this(outer, null);
    }

    @Override
    public void applyTo(UiNode node) {
        if (outer != null) outer.applyTo(node);
        if (inner != null) inner.applyTo(node);
        if (onClick != null) node.onClick = onClick;
        if (onLongClick != null) node.onLongClick = onLongClick;
        if (onPress != null) {
            node.onPress = onPress;
            node.onRelease = onRelease;
        }
        if (description != null) node.description = description;
        if (semantics != null) {
            SemanticsReceiver receiver = new SemanticsReceiver();
            semantics.invoke(receiver);
            if (receiver.contentDescription != null) node.description = receiver.contentDescription;
            if (receiver.onClick != null) node.onClick = receiver.onClick;
        }
    }
}
