/*
 * Wraps a FloatRect as the key that DensityLocal.getKey exposes, with equality and hash taken from
 * that key alone, so holders of equal rectangles compare equal.
 */
package unnamed;

public final class KeyChangeHolder
        extends DensityLocal {
    public final FloatRect key;

    public KeyChangeHolder(FloatRect floatRect) {
        this.key = floatRect;
    }

    @Override
    public final boolean equals(Object object) {
        equal : {
            if (this == object) break equal;
            if (!(object instanceof KeyChangeHolder)) return false;
            FloatRect floatRect = ((KeyChangeHolder)object).key;
            // Comparison is delegated to FloatRect.equals.
            if (!this.key.equals(floatRect)) return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final FloatRect getKey() {
        return this.key;
    }

}
