package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Pair under the name the files keep two values by: first and second, compared as a data class. */
public final class CacheEntry {
    public final Object first;
    public final Object second;

    public CacheEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheEntry && Intrinsics.areEqual(first, ((CacheEntry) other).first)
                && Intrinsics.areEqual(second, ((CacheEntry) other).second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
