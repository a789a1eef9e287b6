/*
 * Tree node holding a mutable enabled flag, a fixed dismiss-on-back flag and a callback to which
 * applyProperties passes each receiver unchanged.
 */
package unnamed;

public final class SwitchableCallbackNode extends TreeNode implements PropertyNode {
    public final boolean dismissOnBack;
    public Text callback;
    /**
     * Not final, so enabled can change after construction while dismissOnBack cannot.
     */
    public boolean enabled;

    public SwitchableCallbackNode(boolean enabled, boolean dismissOnBack, Text callback) {
        this.enabled = enabled;
        this.dismissOnBack = dismissOnBack;
        this.callback = callback;
    }

    @Override
    public final void applyProperties(PropertyReceiver event) {
        this.callback.invoke(event);
    }

    @Override
    public final boolean dismissesOnBack() {
        return this.dismissOnBack;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
