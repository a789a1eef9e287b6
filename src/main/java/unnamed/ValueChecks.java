package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality (Intrinsics.areEqual) under another name the files call. */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
