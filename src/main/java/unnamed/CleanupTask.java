/*
 * Runs one of three actions on a shared Job, picked by tag. Tag 0 starts it, tag 1 finishes it,
 * and any other tag cancels its active handle and clears scheduled.
 */
package unnamed;

public final class CleanupTask implements Runnable {
    public Job job;
    public final byte tag;

    public CleanupTask(byte tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0: {
                this.job.start();
                break;
            }
            case 1: {
                this.job.finish();
                break;
            }
            default: {
                Handle future = this.job.active;
                if (future != null) {
                    future.cancel();
                }

                // The executor is shut down only when nothing was scheduled, so this must be
                // checked before scheduled is cleared.
                if (this.job.scheduled == null) {
                    this.job.executor.shutdown();
                }

                this.job.scheduled = null;
            }
        }

    }
}
