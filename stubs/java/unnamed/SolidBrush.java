/* Stand-in: Compose's SolidColor brush under its readable name (see yl4). */
package unnamed;

public final class SolidBrush extends yl4 {
    public SolidBrush(long color) {
        super(color);
    }
}
