/*
 * Links one node to its owner host, parent state, listener, callback and observer, and keeps a
 * word of bit flags. Events reach the host through onEvent. Once release clears the owner,
 * dispatch reports IGNORED and detachFromOwner does nothing.
 */
package unnamed;

public final class NodeState {
    public int flags;
    public StateOwner parentState;
    public ConversationEvent listener;
    public int index;
    public Callback callback;
    public Observer observer;
    public OwnerHost owner;

    public NodeState(OwnerHost owner) {
        this.owner = owner;
    }

    public final boolean hasActiveParent() {
        OwnerHost host = this.owner;
        StateOwner parent = this.parentState;
        // True only when an owner is set and a parent exists that reports itself active.
        return host != null && (parent != null ? parent.isActive() : false);
    }

    public final void detachFromOwner() {
        OwnerHost host = this.owner;
        if (host != null) {
            host.onEvent(this, null);
        }
    }

    public final DispatchResult dispatch(Object p1) {
        OwnerHost host = owner;
        if (host != null) {
            DispatchResult dispatchResult = host.onEvent(this, p1);
            if (dispatchResult != null) {
                return dispatchResult;
            }
        }
        // Both a missing owner and a null result from onEvent fall back to IGNORED.
        return DispatchResult.IGNORED;
    }

    public final void release() {
        OwnerHost host = this.owner;
        if (host != null) {
            // The host is marked released before the node drops it. lock.getClass() throws
            // NullPointerException if the host has no lock.
            host.released = true;
            host.lock.getClass();
        }
        this.owner = null;
        callback = null;
        observer = null;
        listener = null;
    }

    public final void setFlagEnabled(boolean enabled) {
        int flags;
        if (enabled) {
            // Only bit 0x20 changes; for example, flags 0x21 with enabled false becomes 0x01.
            flags = this.flags | 0x20;
        } else {
            flags = this.flags & ~0x20;
        }
        this.flags = flags;
    }


    public final void markPending() {
        // Sets bit 0x1 and leaves every other bit as it was.
        this.flags = this.flags | 1;
    }

    public final void setListener(ConversationEvent listener) {
        this.listener = listener;
    }

}
