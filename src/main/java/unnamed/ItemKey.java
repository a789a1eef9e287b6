/*
 * An immutable key that combines any key object with a group, an index, a timestamp and flags. The
 * shorter constructors set group and index (and flags, unless given) to -1, and isValid treats
 * group -1 as unset. sameAs compares every field except flags; equals also requires equal flags.
 */
package unnamed;

public final class ItemKey {
    public final Object key;
    public final int group;
    public final int index;
    public final long timestamp;
    public final int flags;

    public ItemKey(Object key, int group, int index, long timestamp, int flags) {
        super();
        this.key = key;
        this.group = group;
        this.index = index;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    /**
     * Returns this same instance when the key is already equal. Otherwise it returns a copy that
     * keeps group, index, timestamp and flags. The argument may be null because equals is called
     * on this.key.
     */
    public final ItemKey withKey(Object key) {
        if(this.key.equals(key)) {
            return this;
        }
        long timestamp = this.timestamp;
        return new ItemKey(key, this.group, this.index, timestamp, this.flags);
    }

    public final boolean sameAs(ItemKey key) {
        if(key == null) {
            return false;
        }
        if(this == key) {
            return true;
        }

        // Keys, group and index must all match before the timestamp is checked. Two keys that
        // differ only in flags still count as the same here.
        if(this.key.equals(key.key) && (this.group == key.group) && (this.index == key.index)) {
            if(this.timestamp != key.timestamp) {
                return false;
            }

            return true;
        }
        return false;
    }

    public final boolean isValid() {
        return this.group != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ItemKey)) {
            return false;
        }

        if(!this.sameAs(((ItemKey)other))) {
            return false;
        }

        return this.flags == ((ItemKey)other).flags;
    }

    @Override
    public final int hashCode() {
        // Combines all five fields with multiplier 31, starting from seed 527 (17 times 31). The
        // timestamp is cut to its low 32 bits, so timestamps that differ only in their high bits
        // hash alike.
        return ((((this.key.hashCode() + 527) * 31 + this.group) * 31 + this.index) * 31 + (int) this.timestamp) * 31 + this.flags;
    }

    public ItemKey(long timestamp, Object key) {
        this(key, -1, -1, timestamp, -1);
    }

    public ItemKey(Object key, long timestamp, int flags) {
        this(key, -1, -1, timestamp, flags);
    }

    public ItemKey(Object key) {
        // Gives timestamp -1, with group, index and flags also -1.
        this(-1L, key);
    }
}
