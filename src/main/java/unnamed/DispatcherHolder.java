package unnamed;

import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers.Default, held under both names the files read it by. */
public final class DispatcherHolder {
    public static final DispatcherRef dispatcher = new DispatcherRef(Dispatchers.getDefault());

    public static final SchedulerDispatcher DEFAULT = dispatcher;

    private DispatcherHolder() {
    }
}
