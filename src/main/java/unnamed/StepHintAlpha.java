package unnamed;

/**
 * The swipe hint's hand offset (TutorialScreens.StepHint, kind 1): the 40 hand centred on the
 * trail's leading edge (see StepHintGraphics), halfway down the illustration, height high.
 */
public final class StepHintAlpha implements ActionFunction {
    public final byte kind;
    public float width;
    public ActionCallback progress;
    public float height;

    public StepHintAlpha(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        DensityScale density = (DensityScale) receiver;
        float fraction = ((Number) progress.getValue()).floatValue();
        return StepOffsetAction.pack(Math.round(density.toPx(width * (1.0f - fraction) - 20.0f)), Math.round(density.toPx(height / 2.0f - 20.0f)));
    }
}
