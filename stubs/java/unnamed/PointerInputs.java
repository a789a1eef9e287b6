/* Stand-in for Compose's pointerInput modifier: the node it is set on runs the handler (see NodePointerScope). */
package unnamed;

public class PointerInputs {
    public static ModifierChain pointerInput(Modifier modifier, Object key,
            androidx.compose.ui.input.pointer.PointerInputEventHandler handler) {
        ModifierElement link = new ModifierElement(modifier);
        link.pointerInput = handler;
        return link;
    }
}
