/*
 * Stands for WorkManager's WorkManagerImpl (not served): its context, database, configuration and
 * schedulers. Its one scheduler runs each handed-out work on the configuration's executor: the
 * worker is made through its (Context, WorkerParameters) constructor; Result.retry() enqueues it
 * again after the request's backoff, doubled on each further attempt.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkSpecDao;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class WorkScope extends WorkManager {
    private static WorkScope instance;

    public final Context context;
    public final WorkDatabase database = new WorkDatabase();
    public final WorkSettings configuration = new WorkSettings();
    public final List<WorkScheduler.Scheduler> schedulers = List.of(this::runAll);
    private final Map<String, OneTimeWorkRequest> requests = new ConcurrentHashMap<>();

    private WorkScope(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkScope getInstance(Context context) {
        // One per application (a test's new application gets its own).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkScope(context);
        }
        return instance;
    }

    void register(OneTimeWorkRequest request) {
        requests.put(request.getId().toString(), request);
    }

    @Override
    public void enqueue(OneTimeWorkRequest request) {
        WorkContinuation continuation = new WorkContinuation(this, List.of(request), List.of());
        boolean needsScheduling;
        database.beginTransaction();
        try {
            needsScheduling = ContinuationAction.enqueueNext(continuation);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (needsScheduling) {
            WorkScheduler.schedule(configuration, database, schedulers);
        }
    }

    @Override
    public WorkInfo getWorkInfoById(UUID id) {
        return database.workSpecDao().getWorkInfo(id.toString());
    }

    private void runAll(List<String> ids) {
        for (String id : ids) {
            // Workers run one at a time on this single-thread executor, unlike WorkManager's
            // default thread pool.
            configuration.executor.execute(() -> run(requests.get(id)));
        }
    }

    private void run(OneTimeWorkRequest request) {
        String id = request.getId().toString();
        WorkSpecDao dao = database.workSpecDao();
        int attempt = dao.getWorkInfo(id).getRunAttemptCount();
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
            // Attempt is the count before this retry: with a 30 000 ms backoff, attempts 0, 1 and
            // 2 wait 30, 60 and 120 s; unlike WorkManager, there is no five-hour cap or linear
            // policy.
            long delay = request.backoffMillis << Math.min(attempt, 20);
            database.beginTransaction();
            try {
                dao.incrementRunAttemptCount(id);
                dao.setState(id, WorkInfo.State.ENQUEUED);
                dao.setRunAfter(id, System.currentTimeMillis() + delay);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Retries rest on an in-process timer, not the system job scheduler WorkManager uses.
            configuration.executor.schedule(() -> WorkScheduler.schedule(configuration, database, schedulers), delay,
                    TimeUnit.MILLISECONDS);
        } else {
            dao.setState(id, result instanceof WorkSuccess ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED);
        }
    }
}
