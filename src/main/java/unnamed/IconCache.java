package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.LruCache;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Letter avatars for shortcuts and notifications: the label's first letter on a circle in the
 * friend's colour, cached by label and colour. A colour index picks its hue round the circle.
 */
public class IconCache {
    public static final LruCache cache = new LruCache(64);

    public static IconCompat iconFor(Context context, String label, int color) {
        String key = color + ":" + label;
        IconCompat cached = (IconCompat) cache.get(key);
        if (cached != null) {
            return cached;
        }
        // 108 dp is the adaptive icon's full size; the letter sits inside its 72 dp safe zone.
        int size = Math.round(108 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{(color * 137.5f) % 360f, 0.55f, 0.85f}));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        String letter = label.isEmpty() ? "" : label.substring(0, label.offsetByCodePoints(0, 1)).toUpperCase();
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        IconCompat icon = IconCompat.createWithAdaptiveBitmap(bitmap);
        cache.put(key, icon);
        return icon;
    }
}
