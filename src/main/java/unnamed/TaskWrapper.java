/*
 * Wraps a Runnable so that any Throwable it throws is recorded through setFailure and then
 * rethrown unchanged; describe includes the delegate's string form.
 */
package unnamed;

public final class TaskWrapper extends BaseTask implements Runnable {
    public final Runnable delegate;

    public TaskWrapper(Runnable runnable) {
        // Throws NullPointerException at construction when given a null runnable.
        runnable.getClass();
        this.delegate = runnable;
    }

    @Override
    public final String describe() {
        return "task=[" + this.delegate + "]";
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable th) {
            setFailure(th);
            throw th;
        }
    }
}
