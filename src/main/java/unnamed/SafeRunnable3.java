package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's COROUTINE_SUSPENDED marker under the name some files compare with. */
public final class SafeRunnable3 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SafeRunnable3() {
    }
}
