/*
 * Composable lambda that draws a text label image from a context, a label and a packed size. kind
 * chooses between two variants with different fixed arguments: kind 0 passes 20 and a fixed 32,
 * and the other kind passes 24 and the packed height capped at 40. Both take their width from the
 * packed size.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class LabelComposable implements SuspendFunction2 {

    public long sizeValue;
    public final byte kind;
    public Context context;
    public String label;

    public LabelComposable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte saved = this.kind;
        Unit u = Unit.INSTANCE;
        switch (saved) {
            case 0: {
                Context ctx = this.context;
                String txt = this.label;
                long size = this.sizeValue;
                Composer comp = (Composer)composer;
                int mask = (Integer)changed;
                // Drawing happens only when the composer's shouldExecute accepts bit 0 of changed
                // and whether its low two bits differ from 2; with changed = 2 the second argument
                // is false. Otherwise the group is skipped.
                if (comp.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // A null label throws NullPointerException here, before anything is drawn.
                    txt.getClass();
                    TextImages.drawLabelImage(ctx, txt, 20.0f, SizeWrapper.width(size), 32.0f, comp, 24960);
                } else {
                    comp.skipToGroupEnd();
                }
                return u;
            }
            default: {
                Context ctx = this.context;
                String txt = this.label;
                long size = this.sizeValue;
                Composer comp = (Composer)composer;
                int mask = (Integer)changed;
                if (comp.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    float width = SizeWrapper.width(size);
                    // radius is limited to at most 40
                    DpValue cv1 = DpValue.of(SizeWrapper.height(size));
                    DpValue cv2 = DpValue.of(40.0f);
                    // The smaller of height and 40 is passed: a height of 56 gives 40, and a
                    // height of 30 gives 30.
                    TextImages.drawLabelImage(ctx, txt, 24.0f, width, (cv1.compareTo(cv2) > 0 ? cv2 : cv1).value, comp, 384);
                } else {
                    comp.skipToGroupEnd();
                }
                return u;
            }
        }
    }
}
