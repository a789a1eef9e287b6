/*
 * Re-runs TutorialScreens.PageIndicator with the arguments saved from its last call, when Compose
 * restarts that indicator's scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.PageIndicator: runs it again with the same arguments. */
public final class PageIndicatorUpdate implements Function2<Object, Object, Object> {
    /**
     * Each field holds one argument of the call being repeated; defaults keeps the bits for
     * arguments the caller omitted.
     */
    public int pageCount;
    public int currentPage;
    public Modifier modifier;
    public ActionFunction onDotClick;
    public int changed;
    public byte defaults;

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 is set on changed, so the repeat is marked as a restart of the earlier call.
        TutorialScreens.PageIndicator(pageCount, currentPage, modifier, onDotClick, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
