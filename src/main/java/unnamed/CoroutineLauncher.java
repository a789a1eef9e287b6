package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch, and Kotlin's use-block close, under the names the files call. */
public class CoroutineLauncher {
    /**
     * Launches block (a suspend lambda taking the scope) in scope. As in Kotlin's default
     * arguments, bit 1 of mask drops context for none and bit 2 drops mode for DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, StartMode mode,
            Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start = (mask & 2) != 0 || mode == null ? CoroutineStart.DEFAULT : mode.start();
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Closes what a use block opened, keeping cause as the failure when closing throws too. */
    public static void closeResource(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void closeSuppressed(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
