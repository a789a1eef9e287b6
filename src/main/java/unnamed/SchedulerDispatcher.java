/*
 * Wraps a kotlinx CoroutineDispatcher and forwards isDispatchNeeded, dispatch and toString to it,
 * so it acts as that dispatcher under another type.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/** A CoroutineDispatcher that runs each block on the kotlinx dispatcher it is given. */
public class SchedulerDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    SchedulerDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Asking the wrapped dispatcher keeps its own choice between running a block in place and
        // queueing it.
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
