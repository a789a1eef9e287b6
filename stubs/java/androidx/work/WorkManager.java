/*
 * Stands for androidx.work.WorkManager (not served): keeps enqueued work in a WorkDatabase and runs
 * it on one background thread. A worker is made through its (Context, WorkerParameters) constructor;
 * Result.retry() enqueues it again after the request's backoff, doubled on each further attempt.
 */
package androidx.work;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkSpecDao;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.WorkSuccess;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final WorkDatabase database = new WorkDatabase();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WM.task-executor");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        database.workSpecDao().insert(request.getId().toString(), request.workerClass.getName());
        executor.execute(() -> run(request, 0));
    }

    public WorkInfo getWorkInfoById(UUID id) {
        return database.workSpecDao().getWorkInfo(id.toString());
    }

    private void run(OneTimeWorkRequest request, int attempt) {
        String id = request.getId().toString();
        WorkSpecDao dao = database.workSpecDao();
        dao.setState(id, WorkInfo.State.RUNNING);
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.workerClass
                    .getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.getId(), attempt));
            result = worker.run();
        } catch (Throwable t) {
            Log.e("WM-WorkerWrapper", "Work " + id + " failed", t);
            result = ListenableWorker.Result.failure();
        }
        if (result instanceof ListenableWorker.Result.Retry) {
            database.beginTransaction();
            try {
                dao.incrementRunAttemptCount(id);
                dao.setState(id, WorkInfo.State.ENQUEUED);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            executor.schedule(() -> run(request, attempt + 1), request.backoffMillis << Math.min(attempt, 20),
                    TimeUnit.MILLISECONDS);
        } else {
            dao.setState(id, result instanceof WorkSuccess ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED);
        }
    }
}
