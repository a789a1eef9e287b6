/*
 * Stands for WorkManager's Schedulers (not served): hands the enqueued work that is due and not yet
 * handed out to each scheduler, in one transaction, so no work is handed out twice.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkScheduler {
    private WorkScheduler() {
    }

    public interface Scheduler {
        void schedule(List<String> workSpecIds);
    }

    public static void schedule(WorkSettings settings, WorkDatabase database, List<? extends Scheduler> schedulers) {
        List<String> ids;
        database.beginTransaction();
        try {
            ids = database.workSpecDao().takeEligibleForScheduling();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (!ids.isEmpty()) {
            for (Scheduler scheduler : schedulers) {
                scheduler.schedule(ids);
            }
        }
    }
}
