package unnamed;

/**
 * The swipe hint's offset block (TutorialScreens.StepHint, kind 2): the tinted trail starts where
 * the finger is, which moves from the right edge (progress 0) to the left (progress 1) of the
 * illustration, width wide.
 */
public final class StepHintGraphics implements ActionFunction {
    public final byte kind;
    public float width;
    public ActionCallback progress;

    public StepHintGraphics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        float fraction = ((Number) progress.getValue()).floatValue();
        return StepOffsetAction.pack(Math.round(((DensityScale) receiver).toPx(width * (1.0f - fraction))), 0);
    }
}
