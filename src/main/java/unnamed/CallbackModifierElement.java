/*
 * Modifier element carrying one ActionFunction: create builds a CallbackNode holding it, and
 * update writes it into an existing node.
 */
package unnamed;

final class CallbackModifierElement extends LayoutSpecBase {
    public ActionFunction handler;

    public CallbackModifierElement() {
    }

    @Override
    public final ModifierNode create() {
        ActionFunction handler = this.handler;
        CallbackNode node = new CallbackNode();
        node.handler = handler;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        ((CallbackNode) node).handler = handler;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallbackModifierElement)) {
            return false;
        }
        // Handlers compare by reference, so a freshly built lambda makes two elements unequal;
        // hashCode throws if handler is null.
        return this.handler == ((CallbackModifierElement) other).handler;
    }
}
