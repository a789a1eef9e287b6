/* Stand-in for Glance's Dimension.Fill: take all the room the parent gives. */
package unnamed;

public final class FillSize implements Dimension {
    public static final FillSize INSTANCE = new FillSize();

    private FillSize() {
    }
}
