package unnamed;

import kotlin.Unit;

/** The illustration frame's graphicsLayer block (TutorialScreens.StepIllustration, kind 1): the frame drawn at value's scale. */
public final class NumberAction implements ActionFunction {
    public final byte kind;
    public float value;

    public NumberAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        LayerScope layer = (LayerScope) receiver;
        layer.setScaleX(value);
        layer.setScaleY(value);
        return Unit.INSTANCE;
    }
}
