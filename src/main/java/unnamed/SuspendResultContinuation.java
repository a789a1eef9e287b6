/*
 * Resumption frame for RecompositionHandler.recompose: it keeps the handler and the last result,
 * and when resumed calls recompose again with itself as the continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends Continuation2 {
    public RecompositionHandler savedHandler;
    public Object result;
    public int label;
    public final RecompositionHandler holder;

    public SuspendResultContinuation(RecompositionHandler recompositionHandler, Continuation2 completion) {
        super(completion);
        holder = recompositionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return RecompositionHandler.recompose(holder, null, null, this);
    }
}
