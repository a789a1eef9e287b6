/* Stand-in for Compose's Dp: a length in density-independent pixels (boxed). */
package unnamed;

/**
 * A boxed dp length; of and box each construct a new one.
 */
public final class DpValue implements Comparable<DpValue> {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    public static DpValue of(float value) {
        return new DpValue(value);
    }

    public static DpValue box(float value) {
        return new DpValue(value);
    }

    @Override
    public int compareTo(DpValue other) {
        return Float.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue d && d.value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
