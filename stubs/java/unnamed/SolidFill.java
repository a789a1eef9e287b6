/* Stand-in: Compose's SolidColor brush under another name (see yl4). */
package unnamed;

public final class SolidFill extends yl4 {
    public SolidFill(long color) {
        super(color);
    }
}
