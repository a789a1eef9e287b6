/*
 * Holds the state of a suspended EventStore.process call; when resumed, it stores the incoming
 * result and calls process again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation that re-enters {@link EventStore#process} when resumed.
 */
public final class ResumableContinuation extends Continuation2 {
    public String tag;
    public SyncLock stateFlow;
    public Object result;
    public int label;

    public final EventStore owner;

    public ResumableContinuation(EventStore owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
