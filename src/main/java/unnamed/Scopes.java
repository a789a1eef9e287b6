package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx's CoroutineScope(context): a scope whose context always holds a Job. */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineDispatcherHolder of(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new CoroutineDispatcherHolder(context);
    }
}
