/*
 * Runnable whose action depends on kind. For kind 0, when enabled is set, it emits Unit into the
 * shared flow of the FlowHolder kept in holder. For any other kind, it passes the negation of
 * enabled to the ActionFunction kept in holder.
 */
package unnamed;

import kotlin.Unit;

public final class FlowEmitter implements ActionRunnable {

    public final byte kind;
    public boolean enabled;
    public Object holder;

    public FlowEmitter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit() {
        byte saved = this.kind;
        Unit u = Unit.INSTANCE;
        switch (saved) {
            case 0: {
                boolean state = this.enabled;
                // holder must be a FlowHolder for kind 0 and an ActionFunction for other kinds, or
                // the cast throws ClassCastException.
                FlowHolder holder = (FlowHolder)this.holder;
                if (!state) {
                    return u;
                }
                HapticFeedback hf = holder.sharedFlow;
                // The flow stored here is reused by later emissions on the same holder.
                if (hf == null) {
                    // created lazily on first emission
                    hf = SharedFlowFactory.create(0, 2, BufferOverflow.DROP_LATEST);
                    holder.sharedFlow = hf;
                }
                hf.tryEmit(u);
                return u;
            }
            default: {
                boolean state = this.enabled;
                ActionFunction cb = (ActionFunction)this.holder;
                cb.apply(!state);
                return u;
            }
        }
    }
}
