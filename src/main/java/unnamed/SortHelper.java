/*
 * Runs a one-time static initialization that copies DefaultEntries.ALL into an array, checks that
 * it has no null elements, sorts it with a PairComparator built from a Logger and
 * OrderKey.DEFAULT, and wraps the result as a FrozenList.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.AbstractCollection;
import java.util.Arrays;

public abstract class SortHelper {

  public static final int zero;

  // sorts the default entries once when the class is loaded
  static {
    zero = 0;
    OrderKey key = OrderKey.DEFAULT;
    Logger logger = new Logger((byte) 29);
    PairComparator comparator = new PairComparator();
    comparator.first = logger;
    comparator.second = key;
    // Publishes the comparator's two fields before the sort uses it.
    VarHandle.storeStoreFence();
    FrozenListView empty = FrozenList.EMPTY;
    DefaultEntries entries = DefaultEntries.ALL;
    AbstractCollection collection = entries;
    Object[] sorted = (collection == null ? IteratorUtils.collect(entries.iterator()) : collection).toArray();
    Array.checkNoNulls(sorted.length, sorted);
    Arrays.sort(sorted, comparator);
    FrozenList.wrap(sorted.length, sorted);
    String tag = Tags.DEFAULT;
  }
}
