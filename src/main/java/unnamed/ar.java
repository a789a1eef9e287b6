package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx's launch as the shrunk files call it: H (CoroutineLauncher.launch). */
public final class ar {
    private ar() {
    }

    public static Job H(CoroutineScope scope, CoroutineContext context, StartMode mode, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, mode, block, mask);
    }
}
