/*
 * Feature holding one resolved feature group, with value-style equality, hashing and text.
 */
package unnamed;

public final class SupportedFeature implements Feature {
    public FeatureGroup resolvedFeatureGroup;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeature)) {
            return false;
        }
        SupportedFeature other = (SupportedFeature) obj;
        // Equality is reference identity of the group, and hashCode delegates to that same group,
        // which must be non-null.
        return this.resolvedFeatureGroup == other.resolvedFeatureGroup;
    }

    @Override
    public final int hashCode() {
        return this.resolvedFeatureGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ")";
    }
}
