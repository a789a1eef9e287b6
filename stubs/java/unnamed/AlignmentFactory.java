/* Stand-in for Compose's WrapContentElement factories (wrapContentSize/Width/Height). */
package unnamed;

public class AlignmentFactory {
    public static AlignmentSpec ofBoth(Object alignment) {
        return new AlignmentSpec(Orientation.Both, alignment);
    }

    public static AlignmentSpec ofHorizontal(Object alignment) {
        return new AlignmentSpec(Orientation.Horizontal, alignment);
    }

    public static AlignmentSpec ofVertical(Object alignment) {
        return new AlignmentSpec(Orientation.Vertical, alignment);
    }

    /** Kotlin's Double.roundToInt (kotlin.math) under its shrunk name. */
    public static int O(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Kotlin's Float.roundToInt (kotlin.math). */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
