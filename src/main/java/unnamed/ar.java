package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx's launch as the shrunk files call it: H (CoroutineLauncher.launch); A a cached material icon. */
public final class ar {
    private ar() {
    }

    public static Job H(CoroutineScope scope, CoroutineContext context, StartMode mode, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, mode, block, mask);
    }

    private static k22 icon;

    /** A material icon (the list bar's remove) whose paths live in the library; named by its getter. */
    public static k22 A() {
        if (icon == null) icon = new k22("ar.A", java.util.List.of());
        return icon;
    }
}
