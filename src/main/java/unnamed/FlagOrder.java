/*
 * Compares FlagOrder objects by chaining their pinned and then muted flags; compareTo casts its
 * argument, so other types throw ClassCastException.
 */
package unnamed;

public final class FlagOrder implements Comparable {
    public boolean muted;
    public boolean pinned;

    @Override
    public final int compareTo(Object o) {
        FlagOrder other = (FlagOrder) o;
        boolean pinned = this.pinned;
        boolean otherPinned = other.pinned;
        // Orders by pinned first, then by muted.
        return rh0.a.d(pinned, otherPinned).d(muted, other.muted).f();
    }
}
