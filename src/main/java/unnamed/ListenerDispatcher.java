/*
 * Forwards an event to every executor registered in the owning Registry. The executors map is
 * copied while holding its lock, so the tasks run outside the lock and changes made during
 * dispatch do not affect this round.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerDispatcher implements Listener {

    public Registry owner;

    @Override
    public final void dispatch(Object event) {
        Registry parent = this.owner;
        Event e = (Event) event;
        HashMap snapshot;
        HashMap map = (HashMap) parent.executors;
        synchronized (map) {
            snapshot = new HashMap((HashMap) parent.executors);
        }
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            Executor executor = (Executor) entry.getValue();
            EntryDispatch task = new EntryDispatch((byte) 12);
            task.entry = entry;
            task.event = e;
            // The fence publishes the entry and event fields of the task before another executor
            // thread can run it.
            VarHandle.storeStoreFence();
            executor.execute(task);
        }
    }
}
