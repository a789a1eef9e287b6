package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** SchedulerDispatcher under the name some files hold it by. */
public final class DispatcherRef extends SchedulerDispatcher {
    DispatcherRef(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
