/*
 * Stands for androidx.work.WorkManager (not served): the process's work queue. getInstance hands out
 * its one implementation, unnamed.WorkScope (WorkManagerImpl).
 */
package androidx.work;

import android.content.Context;

import java.util.UUID;

import unnamed.WorkScope;

public abstract class WorkManager {
    public static WorkManager getInstance(Context context) {
        return WorkScope.getInstance(context);
    }

    public abstract void enqueue(OneTimeWorkRequest request);

    public abstract WorkInfo getWorkInfoById(UUID id);
}
