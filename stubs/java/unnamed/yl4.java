/* Stand-in for Compose's SolidColor brush under an obfuscated name: one colour (ARGB in the high 32 bits). SolidBrush is its readable name. */
package unnamed;

public class yl4 {
    public final long color;

    public yl4(long color) {
        this.color = color;
    }
}
