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
}
