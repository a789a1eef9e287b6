/* Stands for WorkManager's reschedule step (not served); kind 15 makes all unfinished work eligible again and counts it. */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class SystemJobHook {
    public final byte kind;

    public SystemJobHook(byte kind) {
        this.kind = kind;
    }

    public Integer run(WorkDatabase database) {
        return database.workSpecDao().resetScheduledState();
    }
}
