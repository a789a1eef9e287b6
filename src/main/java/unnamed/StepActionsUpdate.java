package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of TutorialScreens.StepActions: runs it again with the same arguments. */
public final class StepActionsUpdate implements Function2<Object, Object, Object> {
    public float tapY;
    public float width;
    public float height;

    @Override
    public final Object invoke(Object composer, Object force) {
        TutorialScreens.StepActions(tapY, width, height, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
