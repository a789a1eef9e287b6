package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.TutorialHeader (kind 1): runs it again with the same modifier. */
public final class TutorialHeaderUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public Modifier modifier;

    public TutorialHeaderUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.TutorialHeader(modifier, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
