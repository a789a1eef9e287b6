/*
 * A continuation frame that, on resume, stores the result, sets the sign bit of labelCount to mark
 * a resume, and calls the owner's invoke again with a null first argument and itself.
 */
package unnamed;

public final class SuspendingCallAlt extends Continuation2 {
    public Object result;
    public int labelCount;
    public final SuspendFunction owner;

    public SuspendingCallAlt(SuspendFunction suspendFunction, StateHolder2 stateHolder2) {
        super(stateHolder2);
        this.owner = suspendFunction;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.labelCount |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
