/*
 * Holds a lock object, an executor service and a volatile Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class HandlerExecutor extends ExecutorBase {
    public Object lock;
    public ExecutorService executor;
    public volatile Handler mainHandler;
}
