/*
 * Stores the resumed result in pendingValue, sets the top bit of stateBits, and re-enters
 * owner.syncContactsAndGroups with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {

    public Object pendingValue;
    public int stateBits;

    public final YoSyncManager owner;
    public SyncLock resultHolder;

    public ResumeContinuation(YoSyncManager owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.syncContactsAndGroups(this);
    }
}
