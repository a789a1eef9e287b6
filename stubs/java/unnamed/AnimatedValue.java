/* Stand-in: Compose's TextMeasurer under the name YoListKt keeps it by (see TextMeasuring). */
package unnamed;

public final class AnimatedValue extends TextMeasuring {
    public AnimatedValue(DensityScale density) {
        super(density);
    }

    public MeasuredText measure(String text, NodeKey style) {
        return measure(this, text, style);
    }
}
