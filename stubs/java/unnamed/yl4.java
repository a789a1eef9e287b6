/* Stand-in for Compose's SolidColor brush under an obfuscated name: one colour (ARGB in the high 32 bits). */
package unnamed;

public final class yl4 {
    public final long color;

    public yl4(long color) {
        this.color = color;
    }
}
