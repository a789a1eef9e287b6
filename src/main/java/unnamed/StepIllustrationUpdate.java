package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.StepIllustration (kind 1): runs it again with the same arguments. */
public final class StepIllustrationUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public TutorialStep step;
    public float topOffset;

    public StepIllustrationUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.StepIllustration(step, topOffset, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
