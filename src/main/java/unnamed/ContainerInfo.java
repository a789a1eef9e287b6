/*
 * Holds one mutable layout id; equality, hash and text form use that field alone, so it must not
 * change while an instance serves as a hash key.
 */
package unnamed;

public final class ContainerInfo {
    public int layoutId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContainerInfo)) {
            return false;
        }
        ContainerInfo other = (ContainerInfo) o;
        return layoutId == other.layoutId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(layoutId);
    }

    @Override
    public final String toString() {
        return "ContainerInfo(layoutId=" + layoutId + ")";
    }
}
