/*
 * TreeSet ordered by a given comparator, which also decides duplicates.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorSortedSet extends TreeSet {
    public ComparatorSortedSet(Comparator comparator) {
        super(comparator);
    }
}
