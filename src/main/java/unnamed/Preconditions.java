package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's check and range clamps (kotlin.ranges) under the name some files call. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static int coerceInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
