/*
 * Value key pairing a size with an enabled flag. It equals only another ConfigKey of exactly this
 * class, not a subclass, with both fields matching.
 */
package unnamed;

public final class ConfigKey {
    public final int size;
    public final boolean enabled;

    public ConfigKey(int size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null) {
            Class cls = obj.getClass();
            if (ConfigKey.class == cls) {
                ConfigKey other = (ConfigKey) obj;
                if (size != other.size) {
                } else {
                    if (enabled == other.enabled) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: size 3 hashes to 94 when enabled and to 93 when not.
        return (31 * size) + (enabled ? 1 : 0);
    }
}
