/*
 * Stand-in for androidx.collection's ArraySet (not served): a set that keeps its insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SmallSet extends LinkedHashSet {
    public SmallSet(int capacity) {
        super(Math.max(capacity, 1));
    }
}
