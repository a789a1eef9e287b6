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
}
