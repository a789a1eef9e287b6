/* Stands for androidx.work.OneTimeWorkRequest (WorkManager, not served): a worker class to run once, retried with exponential backoff. */
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    private final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;
    public final long backoffMillis;

    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, long backoffMillis) {
        this.workerClass = workerClass;
        this.backoffMillis = backoffMillis;
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new Builder(workerClass).build();
    }

    public UUID getId() {
        return id;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private long backoffMillis = 30_000L;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        /**
         * Unlike WorkManager, whose setBackoffCriteria also takes a BackoffPolicy and clamps the
         * delay to between 10 seconds and 5 hours, this stub takes no policy and keeps any delay
         * as given.
         */
        public Builder setBackoffCriteria(long delay, TimeUnit unit) {
            backoffMillis = unit.toMillis(delay);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, backoffMillis);
        }
    }
}
