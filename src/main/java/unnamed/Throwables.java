package unnamed;

import kotlin.ExceptionsKt;

/** Kotlin's Throwable.stackTraceToString. */
public final class Throwables {
    private Throwables() {
    }

    public static String stackTraceToString(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }
}
