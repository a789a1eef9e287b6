/*
 * Adapts a Runnable to Callable: call runs it and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public Runnable runnable;

    @Override
    public final Object call() {
        runnable.run();
        return null;
    }
}
