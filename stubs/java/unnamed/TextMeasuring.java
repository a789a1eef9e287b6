/*
 * Stand-in for Compose's TextMeasurer: measures text in a style with the platform's text paint (the
 * font size in sp, at the measurer's density and font scale).
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public class TextMeasuring {
    public final DensityScale density;

    public TextMeasuring(DensityScale density) {
        this.density = density;
    }

    public static MeasuredText measure(TextMeasuring measurer, String text, NodeKey style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float sp = (style.fontSize & 0xFF00000000L) == TextUnits.SP ? TextUnitValues.rawValue(style.fontSize) : 14f;
        paint.setTextSize(sp * measurer.density.fontScale * measurer.density.density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return new MeasuredText((int) Math.ceil(paint.measureText(text)), (int) Math.ceil(metrics.descent - metrics.ascent));
    }
}
