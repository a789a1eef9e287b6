/*
 * Continuation state for MediaSyncManager.discardHeldMessages. t stores the resumed result, sets
 * the top bit of label, and calls that method again with this object.
 */
package unnamed;

public final class SuspendingCall extends Continuation2 {
    public String key;
    public j33 entry;
    public Object result;
    public int label;
    public final MediaSyncManager owner;

    public SuspendingCall(MediaSyncManager mediaSyncManager, Continuation2 flash) {
        super(flash);
        owner = mediaSyncManager;
    }

    @Override
    public final Object t(Object result2) {
        result = result2;
        label |= 0x80000000;
        return owner.discardHeldMessages(null, this);
    }
}
