package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts TextImages.drawLabelImage with the arguments of its last run, when its recompose scope
 * runs again.
 */
public final class DrawLabelImageRestart implements Function2<Object, Object, Object> {
    public android.content.Context context;
    public String contactName;
    public float textSize;
    public float containerWidthDp;
    public float containerHeightDp;
    public short changed;

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 forces the restarted call to run its body.
        TextImages.drawLabelImage(context, contactName, textSize, containerWidthDp, containerHeightDp, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
