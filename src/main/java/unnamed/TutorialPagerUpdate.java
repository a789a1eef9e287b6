package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.TutorialPager (kind 1): runs it again with the same arguments. */
public final class TutorialPagerUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public Modifier modifier;
    public boolean accessible;

    public TutorialPagerUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.TutorialPager(modifier, accessible, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
