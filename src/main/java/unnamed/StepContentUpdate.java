package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.StepContent (kind 16): runs it again for the same step. */
public final class StepContentUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public TutorialStep step;

    public StepContentUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.StepContent(step, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
