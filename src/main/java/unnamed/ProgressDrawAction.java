package unnamed;

import kotlin.Unit;

/**
 * The tap hint's blocks driven by its repeating progress (TutorialScreens.StepActions). Kind 10
 * draws the ring: a white circle that grows from the centre to the box's edge and fades as it
 * goes. Kind 11 is the hand's graphicsLayer: it presses in (down to 0.85) over the first half of
 * the round and lifts again over the second.
 */
public final class ProgressDrawAction implements ActionFunction {
    public final byte kind;
    public ActionCallback progress;

    public ProgressDrawAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        float fraction = ((Number) progress.getValue()).floatValue();
        if (kind == 10) {
            DrawScope scope = (DrawScope) receiver;
            long size = scope.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            long center = ((long) Float.floatToRawIntBits(width / 2.0f) << 32) | (Float.floatToRawIntBits(height / 2.0f) & 0xffffffffL);
            scope.drawCircle(-4294967296L, Math.min(width, height) / 2.0f * fraction, center, 1.0f - fraction, scope.toPx(3.0f));
        } else {
            LayerScope layer = (LayerScope) receiver;
            float scale = 1.0f - 0.15f * (1.0f - Math.abs(2.0f * fraction - 1.0f));
            layer.setScaleX(scale);
            layer.setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}
