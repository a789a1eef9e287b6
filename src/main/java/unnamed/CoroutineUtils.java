package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' scope helpers under the names the files call. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** kotlinx's CoroutineScope(context): a scope whose context always holds a Job. */
    public static CoroutineScope2 create(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new CoroutineScope2(context);
    }

    public static CoroutineScope2 createScope(CoroutineContext context) {
        return create(context);
    }

    public static CoroutineScope2 scopeOf(CoroutineContext context) {
        return create(context);
    }

    /** Cancels the scope's Job, and with it every coroutine launched in the scope. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
