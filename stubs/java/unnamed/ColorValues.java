/* Stand-in: Compose's Color.copy(alpha) (see ColorUtils) under a name some files call. */
package unnamed;

public class ColorValues extends ColorUtils {
}
