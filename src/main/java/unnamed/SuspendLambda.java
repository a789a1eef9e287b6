package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's SuspendLambda for the lambdas that take their completion as a StateHolder2 and give it
 * first to create. Kotlin's own create(value, completion), which launch calls, passes on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Lambdas that are only ever invoked directly do not give this. */
    public StateHolder2 create(StateHolder2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** Runs the lambda's body from where it last stopped, with result the value it resumes with. */
    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(holder(completion), value);
    }

    /** The completion as a StateHolder2: itself when it is one, otherwise passed through. */
    static StateHolder2 holder(Continuation completion) {
        if (completion instanceof StateHolder2) {
            return (StateHolder2) completion;
        }
        return new StateHolder2() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
