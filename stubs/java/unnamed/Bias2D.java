/* Stand-in for Compose's BiasAlignment: -1 start/top, 0 centre, 1 end/bottom on each axis. */
package unnamed;

public final class Bias2D implements Alignment2D, BoxAlignment, ut {
    public final float horizontal;
    public final float vertical;

    public Bias2D(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public long a(long size, long space, id2 direction) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2f;
        float centerY = ((int) space - (int) size) / 2f;
        float h = direction == id2.Ltr ? horizontal : -horizontal;
        long x = Math.round(centerX * (1 + h));
        long y = Math.round(centerY * (1 + vertical));
        return (x << 32) | (y & 0xFFFFFFFFL);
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
