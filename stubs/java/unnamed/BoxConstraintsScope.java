/*
 * Stand-in for Compose's BoxWithConstraintsScope: the space the box may take, in dp. The stand-in
 * lays nothing out, so the box may take the whole screen of the composition's context.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class BoxConstraintsScope implements pw {
    private final DisplayMetrics metrics;

    BoxConstraintsScope(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public float maxWidth() {
        return metrics.widthPixels / metrics.density;
    }

    public float maxHeight() {
        return metrics.heightPixels / metrics.density;
    }

    @Override
    public float a() {
        return maxWidth();
    }
}
