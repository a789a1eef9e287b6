/*
 * A continuation frame for AccountRecovery.setAppIconVariant: resume stores the incoming result
 * and calls that method again with a null first argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCall2 extends Continuation2 {
    public Continuation result;
    public Object state;
    public int labelCount;
    public final AccountRecovery owner;

    public SuspendingCall2(AccountRecovery accountRecovery, Continuation2 continuation) {
        super(continuation);
        this.owner = accountRecovery;
    }

    @Override
    public final Object resume(Object obj) {
        this.state = obj;
        // Setting the sign bit of labelCount marks the frame as resumed, so the called method can
        // tell a resume from a first call.
        this.labelCount |= Integer.MIN_VALUE;
        return this.owner.setAppIconVariant(null, this);
    }
}
