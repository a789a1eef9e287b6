/*
 * Stand-in for the Compose/Glance top-level helpers reached under this name; here DpSize(width, height).
 */
package unnamed;

public final class DelayHelper {
    private DelayHelper() {
    }

    /** Packs a width and a height in dp into one long, width in the high half. */
    public static long dpSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** Compose's tween(durationMillis, delayMillis, easing) spec. */
    public static androidx.compose.animation.core.TweenSpec tweenSpec(int durationMillis, int delayMillis, Object easing) {
        return new androidx.compose.animation.core.TweenSpec(durationMillis, delayMillis);
    }
}
