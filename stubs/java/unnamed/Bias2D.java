/* Stand-in for Compose's BiasAlignment: -1 start/top, 0 centre, 1 end/bottom on each axis. */
package unnamed;

public final class Bias2D implements Alignment2D {
    public final float horizontal;
    public final float vertical;

    public Bias2D(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bias2D b && b.horizontal == horizontal && b.vertical == vertical;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontal) * 31 + Float.hashCode(vertical);
    }
}
