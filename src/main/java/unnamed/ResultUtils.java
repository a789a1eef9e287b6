package unnamed;

import kotlin.ResultKt;


/**
 * Kotlin's Result helpers: a failure is kotlin.Result.Failure, so a failure made here is one a
 * Kotlin file reads as a failed Result, and the reverse.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Rethrows the exception a failed result carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Glance's GlanceModifier companion as the start of a modifier chain. */
    public static ImageFlow wrap(ImageFlow modifier) {
        return modifier;
    }
}
