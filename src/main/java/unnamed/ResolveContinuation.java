/*
 * Continuation state for Resolver.resolve. The fields keep values across suspension, and resuming
 * stores the result and calls resolve again with this continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends Continuation2 {
    public Context context;
    public int[] indices;
    public int count;
    public int start;
    public Object result;
    public int label;
    public final Resolver owner;

    public ResolveContinuation(Resolver resolver, Continuation2 continuation) {
        super(continuation);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label before re-entering resolve with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, this);
    }
}
