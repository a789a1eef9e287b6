/*
 * Tracks attach state on a shared node and resolves keys to bounds through a lookup function,
 * keeping the last non-null result as a fallback. onAttach and onDetach mark the node and set or
 * clear this object as its owner, and resolveKey packs whatever resolveSpec returns.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class AttachableResolver extends AbstractHolder implements Attachable, KeyedResolver {
    public NodeState nodeHost;
    public ActionFunction scheduler;
    public Dispatcher dispatcher;
    public ActionFunction lookupSource;
    public Job registry;
    public LazyValue lazyDelegate;
    public BoundsRect cachedResult;

    @Override
    public final Binding getBinding() {
        return (Binding) this.lazyDelegate.getValue();
    }

    @Override
    public final void onAttach() {
        NodeState nodeState = this.nodeHost;
        nodeState.attachState = AttachState.Attached;
        nodeState.owner = this;
    }

    @Override
    public final void onDetach() {
        NodeState nodeState = this.nodeHost;
        nodeState.attachState = AttachState.Detached;
        nodeState.owner = null;
    }

    @Override
    public final long resolveKey(ResolveKey resolveKey) {
        return resolveSpec(resolveKey).packed();
    }

    @Override
    public final BoundsRect resolveSpec(ResolveKey resolveKey) {
        // While detached, no lookup runs and the last cached bounds are returned; they are null
        // until a lookup first succeeds.
        if (!this.isAttached) {
            return this.cachedResult;
        }
        BoundsRect resolved = (BoundsRect) this.lookupSource.apply(resolveKey);
        // A null lookup result keeps the previous cached value instead of overwriting it.
        if (resolved == null) {
            return this.cachedResult;
        }
        this.cachedResult = resolved;
        return resolved;
    }
}
