/* Stands for androidx.work.WorkerParameters (WorkManager, not served): the id and attempt count of one run. */
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;
    private final int runAttemptCount;

    public WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }
}
