package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

/** kotlinx's CoroutineContext.cancel as the shrunk files call it: k. */
public final class va2 {
    private va2() {
    }

    public static void k(to0 context, CancellationException cause) {
        JobKt.cancel(context.context, cause);
    }

    /** Compose's Int.sp (see TextUnits). */
    public static long w(int value) {
        return TextUnits.sp(value);
    }
}
