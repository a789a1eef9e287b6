package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * Kotlin's Result helpers (kotlin.ResultKt, which Kotlin files cannot name) and kotlinx's Job()
 * under the name the files call them by.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Rethrows the exception a failed result carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A new, active Job with no parent. */
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
