package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext's plus under the name some files call. */
public final class ContextOps {
    private ContextOps() {
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
