/* Stands for androidx.work.WorkInfo (WorkManager, not served): the state of one enqueued work. */
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    /**
     * This stub's State lacks WorkManager's BLOCKED, the state of work still waiting on unfinished
     * prerequisite work.
     */
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

    private final UUID id;
    private final String workerClassName;
    private final State state;
    private final int runAttemptCount;

    public WorkInfo(UUID id, String workerClassName, State state, int runAttemptCount) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.state = state;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public String getWorkerClassName() {
        return workerClassName;
    }

    public State getState() {
        return state;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }

    @Override
    public String toString() {
        return "WorkInfo{" + id + ", " + workerClassName + ", " + state + ", attempts=" + runAttemptCount + "}";
    }
}
