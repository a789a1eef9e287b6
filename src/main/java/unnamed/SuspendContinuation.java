/*
 * Continuation that resumes owner.b with itself after recording the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation2 {

    public Object result;
    public Class clazz;
    public final jt1 owner;
    public int resultState;

    public SuspendContinuation(jt1 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set as a flag, and all other bits keep their values.
        this.resultState |= 0x80000000;
        return owner.b(null, this);
    }
}
