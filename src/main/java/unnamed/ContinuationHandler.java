/*
 * Continuation for a suspending await: invokeSuspend stores the resumed value and sets the sign
 * bit of labelBits, then re-enters SuspendActions.awaitAction with this continuation.
 */
package unnamed;

public final class ContinuationHandler extends Continuation2 {

    public Object value;
    public ActionRunnable emitter;
    public int labelBits;

    public ContinuationHandler(StateHolder2 parent) {
        super(parent);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendActions.awaitAction(null, null, this);
    }
}
