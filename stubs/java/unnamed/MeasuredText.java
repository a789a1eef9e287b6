/* Stand-in for Compose's TextLayoutResult: the measured size, packed (width in the high 32 bits, pixels). */
package unnamed;

public final class MeasuredText {
    public final long size;

    public MeasuredText(int width, int height) {
        this.size = ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
