/*
 * Keeps key/value nodes in a doubly linked list in insertion order, with a put that never replaces
 * an existing value. equals, hashCode and toString all walk the entries through iterator(), so
 * each of them registers an EntryIterator. Iterators are recorded in a WeakHashMap, which does not
 * keep unreachable iterators alive.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LinkedEntryMap implements Iterable {
  /**
   * head and tail are both null exactly when the list is empty; size counts linked nodes.
   */
  public LinkedNode head;
  public LinkedNode tail;
  public final WeakHashMap activeIterators;
  public int size;

  public LinkedEntryMap() {
    WeakHashMap iteratorRegistry = new WeakHashMap();
    VarHandle.storeStoreFence();
    activeIterators = iteratorRegistry;
    size = 0;
  }

  // Appends the entry if the key is absent; otherwise returns the existing value unchanged.
  public final Object put(MapKey key, Object value) {
    // Linear scan comparing keys with equals, so put costs O(size).
    for (LinkedNode cursor = head; cursor != null; cursor = cursor.next) {
      if (cursor.key.equals(key)) {
        Object old = cursor.value;
        return old;
      }
    }
    LinkedNode newNode = new LinkedNode();
    newNode.key = key;
    newNode.value = value;
    // Node fields are written before the node becomes reachable from tail or a neighbour.
    VarHandle.storeStoreFence();
    size++;
    LinkedNode last = tail;
    // On an empty list the new node becomes both head and tail.
    if (last == null) {
      head = newNode;
      tail = newNode;
    } else {
      last.next = newNode;
      newNode.previous = last;
      tail = newNode;
    }
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LinkedEntryMap)) {
      return false;
    }
    LinkedEntryMap other = (LinkedEntryMap) obj;
    // Different sizes cannot be equal, so no entries are walked.
    if (size != other.size) {
      return false;
    }
    Iterator thisIt = iterator();
    Iterator otherIt = other.iterator();
    // Entries are compared pairwise in order, so the same entries inserted in a different order
    // make the maps unequal.
    while (true) {
      EntryIterator firstIt = (EntryIterator) thisIt;
      if (!firstIt.hasNext()) {
        break;
      }
      EntryIterator secondIt = (EntryIterator) otherIt;
      if (!secondIt.hasNext()) {
        break;
      }
      Map.Entry firstEntry = (Map.Entry) firstIt.next();
      Object secondEntry = secondIt.next();
      if (firstEntry == null ? secondEntry != null : !firstEntry.equals(secondEntry)) {
        return false;
      }
    }
    // Leftover entries on either side mean the lists differ in length.
    EntryIterator tailA = (EntryIterator) thisIt;
    if (tailA.hasNext()) {
      return false;
    }
    EntryIterator tailB = (EntryIterator) otherIt;
    if (tailB.hasNext()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Sums entry hashes, so equal lists produce equal hashes.
    int hash = 0;
    Iterator iterator = iterator();
    while (true) {
      EntryIterator entries = (EntryIterator) iterator;
      if (!entries.hasNext()) {
        break;
      }
      hash += ((Map.Entry) entries.next()).hashCode();
    }
    return hash;
  }

  @Override
  public final Iterator iterator() {
    LinkedNode currentHead = head;
    LinkedNode currentTail = tail;
    // The iterator starts at the current head and records the current tail as its end.
    EntryIterator it = new EntryIterator();
    it.end = currentTail;
    it.nextNode = currentHead;
    activeIterators.put(it, Boolean.FALSE);
    return it;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("[");
    Iterator iterator = iterator();
    while (true) {
      EntryIterator entries = (EntryIterator) iterator;
      if (!entries.hasNext()) {
        break;
      }
      Map.Entry entry = (Map.Entry) entries.next();
      builder.append(entry.toString());
      // The separator goes only between entries, giving "[e1, e2]" for two entries and "[]" for
      // none.
      if (entries.hasNext()) {
        builder.append(", ");
      }
    }
    builder.append("]");
    return builder.toString();
  }
}
