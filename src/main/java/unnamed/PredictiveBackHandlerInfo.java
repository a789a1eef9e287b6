/*
 * Value holder that identifies a back handler by its owner and a long key, with equality, hashing
 * and text form all built from those two fields.
 */
package unnamed;

public final class PredictiveBackHandlerInfo extends KeyedInfo {
    public Object owner;
    public long compositeKey;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PredictiveBackHandlerInfo) {
            PredictiveBackHandlerInfo info = (PredictiveBackHandlerInfo) other;
            // owner must be non-null, because both equals and hashCode call methods on it.
            return owner.equals(info.owner) && compositeKey == info.compositeKey;
        }
        return false;
    }

    public final int hashCode() {
        int result = owner.hashCode();
        return result * 31 + Long.hashCode(compositeKey);
    }

    public final String toString() {
        return "PredictiveBackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }
}
