/*
 * Stand-in: a name of the composition-local map (see LocalsMap), and the holder of the Android
 * locals the root composition provides (Compose's LocalContext, LocalConfiguration, ...).
 */
package unnamed;

public interface CompositionLocals {
    CompositionLocal localContext = AndroidLocals.LOCAL_CONTEXT;
    CompositionLocal localResources = AndroidLocals.LOCAL_RESOURCES;
    /** Compose's LocalDensity (a ScreenMetrics): the root provides the screen's. */
    CompositionLocal LOCAL_SCREEN_METRICS = new CompositionLocal(null);
}
