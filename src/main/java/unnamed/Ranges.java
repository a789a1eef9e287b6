package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn (kotlin.ranges) under the name YoListKt calls. */
public final class Ranges {
    private Ranges() {
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
