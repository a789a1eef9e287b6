package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.StepHint (kind 1): runs it again with the same size. */
public final class StepHintUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public float width;
    public float height;

    public StepHintUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.StepHint(width, height, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
