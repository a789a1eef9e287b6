/*
 * t stores the resumed result, sets the top bit of label, then calls owner.V0 again with this
 * continuation as its second argument.
 */
package unnamed;

public final class PendingCallContinuation extends mn0 {
    public Object result;
    public int label;
    public final wm0 owner;

    public PendingCallContinuation(wm0 owner, mn0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.V0(null, this);
    }
}
