package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.AnnounceWhenAccessibleEffect: runs it again with the same arguments. */
public final class AnnounceWhenAccessibleUpdate implements Function2<Object, Object, Object> {
    public ScopeOwner pagerState;
    public boolean accessible;
    public int changed;

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.AnnounceWhenAccessibleEffect(pagerState, accessible, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
