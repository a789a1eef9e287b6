/*
 * Stand-in for androidx.lifecycle's LifecycleCoroutineScopeImpl (not served): the coroutine scope of
 * lifecycle X, over context Y, cancelled when X reaches DESTROYED.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobKt;

public final class oj2 implements cp0 {
    public yj2 X;
    public to0 Y;

    @Override
    public CoroutineContext getCoroutineContext() {
        return Y.context;
    }

    /** Joins the lifecycle while it is alive, or cancels at once when it is already gone. */
    public void register() {
        if (X.i.compareTo(hj2.INITIALIZED) >= 0) {
            X.addObserver(this);
        } else {
            JobKt.cancel(Y.context, null);
        }
    }

    public void onStateChanged(yj2 lifecycle) {
        if (lifecycle.i.compareTo(hj2.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(Y.context, null);
        }
    }
}
