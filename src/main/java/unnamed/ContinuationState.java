/*
 * The continuation for a SuspendingTask's suspending call: when resumed, it stores the result,
 * sets the top bit of flags and calls owner.resume again with itself.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public final SuspendingTask owner;
    public Object value;
    public int flags;

    public ContinuationState(SuspendingTask owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= 0x80000000;
        return this.owner.resume(this);
    }
}
