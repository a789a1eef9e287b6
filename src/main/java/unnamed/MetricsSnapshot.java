/*
 * Mutable triple of timestamp, scale and duration with value equality over all three.
 */
package unnamed;

import java.util.Objects;

public final class MetricsSnapshot {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        else if (!(o instanceof MetricsSnapshot)) return false;
        else return ((MetricsSnapshot) o).timestamp == timestamp &&
                ((MetricsSnapshot) o).scale == scale &&
                ((MetricsSnapshot) o).duration == duration;
    }

    @Override
    public final int hashCode() {
        // All fields are mutable, so changing one changes the hash of an instance already stored
        // in a hashed collection.
        return Objects.hash(timestamp, scale, duration);
    }

    public long timestamp;
    public float scale;
    public long duration;
}
