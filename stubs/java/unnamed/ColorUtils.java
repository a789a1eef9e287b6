/* Stand-in for Compose's Color.copy(alpha) on an sRGB colour (ARGB in the high 32 bits). */
package unnamed;

public class ColorUtils {
    public static long withAlpha(long color, float alpha) {
        return (color & 0x00FFFFFFFFFFFFFFL) | ((long) Math.round(alpha * 255f) << 56);
    }
}
