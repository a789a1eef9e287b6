package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext's plus as the shrunk files call it: H, a job joined with a context. K and U are Compose's window insets (see InsetsDefaults). */
public final class pb0 {
    private pb0() {
    }

    public static to0 H(yq4 job, CoroutineContext context) {
        return new to0(job.job.plus(context));
    }

    /** Compose's WindowInsets.safeDrawing (see InsetsDefaults). */
    public static Insets K(Composer composer) {
        return InsetsDefaults.current(composer);
    }

    /** Compose's windowInsetsPadding: the stand-in lays nothing out, so the chain is given back. */
    public static ModifierChain U(Modifier modifier, Insets insets) {
        return ModifierElement.chain(modifier);
    }

    private static k22 iconV;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 v() {
        if (iconV == null) iconV = new k22("pb0.v", java.util.List.of());
        return iconV;
    }
}
