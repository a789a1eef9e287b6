/*
 * Holds six long values, which ComposeLambda2 kind 1 reads as colour values; equality and hashing
 * compare them field by field.
 */
package unnamed;

public final class MetricsKey {
    public long rangeStart;

    public long rangeEnd;

    public long padStart;

    public long padEnd;

    public long trackStart;

    public long trackEnd;

    @Override
    public final boolean equals(Object p1) {
        boolean defValuesEqual = (Numbers.equal(0L, 0L));
        if (p1 == this) {
            return true;
        }
        if (p1 != null && (p1 instanceof MetricsKey)) {
            MetricsKey that = (MetricsKey) p1;
            // All six fields must match through Numbers.equal; null and other classes are never
            // equal.
            if (Numbers.equal(rangeStart, that.rangeStart) && defValuesEqual && (Numbers.equal(this.rangeEnd, that.rangeEnd)) &&
                Numbers.equal(padStart, that.padStart) &&
                Numbers.equal(padEnd, that.padEnd) &&
                Numbers.equal(trackStart, that.trackStart) &&
                Numbers.equal(trackEnd, that.trackEnd) && defValuesEqual) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields in the same order, so keys that are equal hash alike.
        // rangeStart's hash is multiplied by 961, which is 31 squared.
        return Formatter.combine(Formatter.combine(Formatter.combine(Formatter.combine(Formatter.combine((Long.hashCode(rangeStart) * 961), 31, rangeEnd), 31, padStart), 31, padEnd), 31, trackStart), 31, trackEnd);
    }
}
