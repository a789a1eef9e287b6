/*
 * Stand-in for the layout node that Compose UI builds (androidx.compose.ui.node.LayoutNode) with
 * the semantics a test reads from it. It keeps what the screen shows (text, image, field value)
 * and its handlers (click, hold, typing), and gives the start and the tests a small API: dump the
 * tree as text, find a node by text, click or hold it, type into a field. A handler runs, then the
 * composition runs again so the screen shows the new state.
 */
package unnamed;

import java.util.ArrayList;

public final class UiNode {
    final Composer composer;
    UiNode parent;
    final ArrayList<UiNode> children = new ArrayList<>();
    public String text;
    public String description;
    public Object image;
    /** A checkbox or switch: whether it is on (null when the node has none). */
    public Boolean checked;
    /** A text field shows value and hands typed text to onValueChange. */
    public String value;
    public kotlin.jvm.functions.Function1 onValueChange;
    /** A text field's keyboard Done action (KeyboardHandlers.onDone), given the keyboard scope. */
    public kotlin.jvm.functions.Function1 onDone;
    public kotlin.jvm.functions.Function0 onClick;
    public kotlin.jvm.functions.Function0 onLongClick;
    /** A press that lasts until the release (Compose's detectTapGestures onPress with tryAwaitRelease). */
    public kotlin.jvm.functions.Function0 onPress;
    public kotlin.jvm.functions.Function0 onRelease;
    public Object modifier;
    /** The running gesture handler of a pointerInput modifier (kept while the same handler stays). */
    NodePointerScope pointer;

    UiNode(Composer composer) {
        this.composer = composer;
    }

    /** A reused node is filled again by this pass, as every body runs again. */
    void clear() {
        children.clear();
        text = description = value = null;
        image = modifier = null;
        checked = null;
        onValueChange = onDone = null;
        onClick = onLongClick = onPress = onRelease = null;
    }

    /** Takes the handlers and texts the modifier chain carries, and runs its gesture handler. */
    public void setModifier(Object modifier) {
        this.modifier = modifier;
        if (modifier instanceof Modifier m) m.applyTo(this);
        androidx.compose.ui.input.pointer.PointerInputEventHandler handler =
                modifier instanceof ModifierElement e ? e.pointerInput() : null;
        if (pointer != null && pointer.handler != handler) {
            pointer.job.cancel(null);
            pointer = null;
        }
        if (handler != null && pointer == null) pointer = new NodePointerScope(handler, composer.scope());
    }

    public java.util.List<UiNode> getChildren() {
        return children;
    }

    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(out, 0);
        return out.toString();
    }

    private void dump(StringBuilder out, int depth) {
        boolean tap = pointer != null && (pointer.onTap != null || pointer.gestures != null);
        boolean press = pointer != null && pointer.onLongPress != null || onPress != null;
        boolean shown = text != null || description != null || value != null || image != null || onClick != null
                || onLongClick != null || checked != null || tap || press;
        if (shown) {
            out.append("  ".repeat(depth));
            if (value != null || onValueChange != null) out.append("[field] \"").append(value).append('"');
            else if (text != null) out.append('"').append(text).append('"');
            else if (image != null) out.append("[image]");
            else out.append("[box]");
            if (description != null) out.append(" (").append(description).append(')');
            if (checked != null) out.append(checked ? " [on]" : " [off]");
            if (onClick != null || tap) out.append(" clickable");
            if (onLongClick != null || press) out.append(" holdable");
            out.append('\n');
        }
        for (UiNode child : children) child.dump(out, shown ? depth + 1 : depth);
    }

    /** The first node, depth first, whose text, description or field value is this text. */
    public UiNode find(String wanted) {
        if (wanted.equals(text) || wanted.equals(description) || wanted.equals(value)) return this;
        for (UiNode child : children) {
            UiNode found = child.find(wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks this node, or the nearest node above it that takes clicks. */
    public void click() {
        UiNode node = this;
        while (node != null && node.onClick == null
                && (node.pointer == null || node.pointer.onTap == null && node.pointer.gestures == null)) {
            node = node.parent;
        }
        if (node == null) throw new IllegalStateException("not clickable: " + text);
        if (node.onClick != null) node.onClick.invoke();
        else if (node.pointer.onTap != null) node.pointer.onTap.invoke();
        else node.pointer.tap();
        composer.compose();
    }

    public void hold() {
        UiNode node = this;
        while (node != null && node.onLongClick == null && node.onPress == null
                && (node.pointer == null || node.pointer.onLongPress == null)) {
            node = node.parent;
        }
        if (node == null) throw new IllegalStateException("not holdable: " + text);
        if (node.onLongClick != null) node.onLongClick.invoke();
        else if (node.onPress != null) {
            node.onPress.invoke();
            node.onRelease.invoke();
        } else node.pointer.onLongPress.invoke();
        composer.compose();
    }

    /** Presses this node (or the nearest node above it that takes presses) until {@link #release}. */
    public void press() {
        pressed().onPress.invoke();
        composer.compose();
    }

    public void release() {
        pressed().onRelease.invoke();
        composer.compose();
    }

    private UiNode pressed() {
        UiNode node = this;
        while (node != null && node.onPress == null) node = node.parent;
        if (node == null) throw new IllegalStateException("not pressable: " + text);
        return node;
    }

    /** Types into this field (or the field this node is part of, e.g. its label): its whole value becomes the text. */
    public void type(String typed) {
        UiNode node = this;
        while (node != null && node.onValueChange == null) node = node.parent;
        if (node == null) throw new IllegalStateException("not a field: " + text);
        node.onValueChange.invoke(typed);
        composer.compose();
    }

    /** Presses the keyboard's Done on this field (or the field this node is part of). */
    public void done() {
        UiNode node = this;
        while (node != null && node.onDone == null) node = node.parent;
        if (node == null) throw new IllegalStateException("no Done action: " + text);
        node.onDone.invoke(null);
        composer.compose();
    }

    /** ComposeUiNode.Companion (the node setters), as some files read it. */
    public static final UiNodeCompanion Companion = UiNodeCompanion.INSTANCE;

    /** Drags this node (or the nearest node above it that takes drags) sideways by dx pixels. */
    public void swipe(float dx) {
        UiNode node = this;
        while (node != null && (node.pointer == null || node.pointer.onDrag == null)) node = node.parent;
        if (node == null) throw new IllegalStateException("not draggable: " + text);
        node.pointer.onDrag.invoke(dx);
        composer.compose();
    }
}
