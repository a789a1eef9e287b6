/*
 * Value holder for one float multiplier, with equality and hashing based on that float.
 */
package unnamed;

public final class BaselineShift {
    public float multiplier;

    @Override
    public final boolean equals(Object obj) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode.
        float f = this.multiplier;
        return (obj instanceof BaselineShift) && Float.compare(f, ((BaselineShift) obj).multiplier) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
