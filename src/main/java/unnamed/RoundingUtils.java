package unnamed;

import kotlin.math.MathKt;

/** Kotlin's Float.roundToInt (kotlin.math). */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
