package unnamed;

/**
 * The tap hint's offset blocks (TutorialScreens.StepActions): the top left of a square centred on
 * the tap point (x, y), in pixels packed as Compose's IntOffset (x in the high 32 bits). Kind 0 is
 * the TAP_INDICATOR_SIZE ring, 1 the 40 hand drawn over it.
 */
public final class StepOffsetAction implements ActionFunction {
    public final byte kind;
    public float x;
    public float y;

    public StepOffsetAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        DensityScale density = (DensityScale) receiver;
        float half = (kind == 0 ? TutorialScreens.TAP_INDICATOR_SIZE : 40.0f) / 2.0f;
        return pack(Math.round(density.toPx(x - half)), Math.round(density.toPx(y - half)));
    }

    /** Compose's IntOffset(x, y) as its packed long. */
    static Long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
