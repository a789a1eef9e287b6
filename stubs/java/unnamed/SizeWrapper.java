/*
 * Stand-in for a boxed Compose DpSize (as Glance takes it in sets): a width and a height in dp,
 * packed in one long as DelayHelper.dpSize makes it.
 */
package unnamed;

public final class SizeWrapper {
    public final long packed;

    private SizeWrapper(long packed) {
        this.packed = packed;
    }

    public static SizeWrapper of(long packed) {
        return new SizeWrapper(packed);
    }

    public float width() {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public float height() {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SizeWrapper && ((SizeWrapper) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return width() + ".dp x " + height() + ".dp";
    }

    /** A packed DpSize's width (the label lambdas read it as PackedSize.width / DimensionConverter.toDp). */
    public static float width(long packed) {
        return of(packed).width();
    }

    /** A packed DpSize's height. */
    public static float height(long packed) {
        return of(packed).height();
    }
}
