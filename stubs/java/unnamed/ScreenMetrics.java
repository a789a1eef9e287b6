/* Stand-in for Compose's Density as YoListKt reads it (LOCAL_SCREEN_METRICS): dp, sp and pixels. */
package unnamed;

public final class ScreenMetrics extends DensityScale {
    public ScreenMetrics(float density, float fontScale) {
        super(density, fontScale);
    }

    public float pxToDp(int px) {
        return px / density;
    }

    public float dpToPx(float dp) {
        return dp * density;
    }

    /** dp as a TextUnit in sp (font-scaled). */
    public long dpToSp(float dp) {
        return TextUnits.pack(TextUnits.SP, dp / fontScale);
    }
}
