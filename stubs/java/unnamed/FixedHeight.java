/* Stand-in for Glance's Dimension.Dp as a height: a fixed size in dp. */
package unnamed;

public final class FixedHeight implements Dimension {
    public final float dp;

    public FixedHeight(float dp) {
        this.dp = dp;
    }
}
