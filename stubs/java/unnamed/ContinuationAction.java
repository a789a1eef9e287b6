/* Stands for WorkManager's EnqueueRunnable.processContinuation (not served): writes a continuation's work, parents first. */
package unnamed;

import androidx.work.OneTimeWorkRequest;

public final class ContinuationAction {
    public static final String TAG = "WM-EnqueueRunnable";

    private ContinuationAction() {
    }

    /** Whether any work was written, so that the schedulers must run. */
    public static boolean enqueueNext(WorkContinuation continuation) {
        boolean needsScheduling = false;
        for (WorkContinuation parent : continuation.parents) {
            if (!parent.enqueued) {
                needsScheduling |= enqueueNext(parent);
            }
        }
        for (OneTimeWorkRequest request : continuation.requests) {
            continuation.scope.register(request);
            continuation.scope.database.workSpecDao().insert(request.getId().toString(), request.workerClass.getName());
            needsScheduling = true;
        }
        continuation.enqueued = true;
        return needsScheduling;
    }
}
