/*
 * Stands for androidx.work.ListenableWorker (WorkManager, not served): one piece of work with its
 * context and parameters. WorkManager creates it, calls startWork once on its own thread and reads
 * the Result it hands back.
 */
package androidx.work;

import android.content.Context;

import java.util.UUID;

import unnamed.OutputData;
import unnamed.WorkResult;
import unnamed.WorkSuccess;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters parameters;
    private volatile boolean stopped;
    private boolean used;

    public ListenableWorker(Context context, WorkerParameters parameters) {
        this.appContext = context.getApplicationContext();
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return parameters.getId();
    }

    public final int getRunAttemptCount() {
        return parameters.getRunAttemptCount();
    }

    public final boolean isStopped() {
        return stopped;
    }

    public final boolean isUsed() {
        return used;
    }

    /** Runs the work on the caller's thread; a worker runs once. */
    public abstract Result startWork();

    public void onStopped() {}

    public final Result run() {
        used = true;
        return startWork();
    }

    final void stop() {
        stopped = true;
        onStopped();
    }

    public abstract static class Result {
        public static Result success() {
            return new WorkSuccess(OutputData.EMPTY);
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Retry extends WorkResult {
            @Override
            public String toString() {
                return "Retry";
            }
        }

        public static final class Failure extends WorkResult {
            @Override
            public String toString() {
                return "Failure";
            }
        }
    }
}
