package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime helpers under the name some files call: a failed Result, and null-safe equality. */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
