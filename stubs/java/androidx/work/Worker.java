/* Stands for androidx.work.Worker (WorkManager, not served): work done synchronously in doWork. */
package androidx.work;

import android.content.Context;

import unnamed.WorkerBase;

public abstract class Worker extends WorkerBase {
    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public abstract Result doWork();

    @Override
    public final Result startWork() {
        return doWork();
    }
}
