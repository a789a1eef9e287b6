/*
 * The continuation for FlowOps.collectInternal. Each resume saves the result, sets the top bit of
 * labelBits and calls collectInternal again with null and false arguments, so what is needed comes
 * from this object's fields and not from those arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation extends Continuation2 {
    public FlowCollector collector;
    public boolean started;
    public boolean done;
    public FlowSource flowState;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return FlowOps.collectInternal(null, false, null, false, this);
    }

    public FlowContinuation(Continuation completion) {
        super(completion);
    }
}
