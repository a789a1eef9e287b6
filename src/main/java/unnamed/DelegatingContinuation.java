package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation of a suspending call on a {@link SuspendInvoker}; resuming it
 * invokes the delegate again with this continuation.
 */
public final class DelegatingContinuation extends unnamed.Continuation2 {

    public Object result;
    public int label;
    public final unnamed.SuspendInvoker delegate;

    public DelegatingContinuation(unnamed.SuspendInvoker delegate, Continuation delegationCont) {
        super(delegationCont);
        this.delegate = delegate;
    }

    /**
     * Stores the result and sets the sign bit of label before re-entering the delegate with this
     * continuation and a null first argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;

        return (Object)delegate.resume((Object)null, this);
    }
}
