package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext's plus as the shrunk files call it: H, a job joined with a context. */
public final class pb0 {
    private pb0() {
    }

    public static to0 H(yq4 job, CoroutineContext context) {
        return new to0(job.job.plus(context));
    }
}
