/*
 * Gives a view of the values of one of three kinds of backing map, chosen by kind: 0 is a MultiMap
 * whose keys map to collections, 1 is a MapSource, and 2 or any other value is an AbstractMap.
 * Each operation switches on kind and either delegates to the source or falls back to
 * AbstractCollection behaviour, which works through iterator() and size(). For kind 2, removals
 * first try the iterator-based defaults; if the entry iterator rejects removal, they delete whole
 * entries by key instead. The view holds no values of its own, so every change goes straight to
 * the source.
 */
package unnamed;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesCollection extends AbstractCollection {
    public final byte kind;
    /**
     * Backing map; its actual type must match kind, or the casts in each method throw
     * ClassCastException.
     */
    public final Object source;

    /**
     * Wrapping a plain AbstractMap always selects kind 2.
     */
    public MapValuesCollection(AbstractMap multiMap) {
        super();
        kind = (byte) 2;
        source = multiMap;
    }

    @Override
    public final void clear() {
        final byte mode = kind;
        Object target = source;

        // Clearing the view clears the whole backing map, keys included.
        switch (mode) {
            case 0:
                MultiMap multiMap = (MultiMap) target;
                multiMap.clear();
                break;
            case 1:
                MapSource map2 = (MapSource) target;
                map2.clear();
                break;
            default:
                AbstractMap abstractMap2 = (AbstractMap) target;
                abstractMap2.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object value) {
        byte mode;
        mode = kind;
        Object target;

        target = source;
        boolean contained;
        switch (mode) {
            // Kind 0 searches each key's value collection and stops at the first one that contains
            // the value.
            case 0:
                MultiMap map1;
                Iterator upstream;
                map1 = (MultiMap) target;
                boolean value2;
                upstream = map1.asMap().values().iterator();
                while (true) {
                    if (!upstream.hasNext()) {
                        value2 = false;
                        break;
                    }
                    Collection values;
                    values = (Collection) upstream.next();
                    if (values.contains(value)) {
                        value2 = true;
                        break;
                    }
                }
                contained = value2;
                break;
            case 2:
                contained = ((AbstractMap) target).containsValue(value);
                break;
            // Kind 1 has no direct lookup, so the default walks iterator() and compares each
            // value.
            default:
                contained = super.contains(value);
                break;
        }
        return contained;
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((AbstractMap) this.source).isEmpty();
            // For kinds 0 and 1 the default comes down to size() == 0.
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        Map map;
        final byte mode;
        mode = kind;
        Object target;
        ValuesIterator valuesIterator;
        target = source;
        switch (mode) {
            // The new iterator starts with no current key or collection and in the NoValue state;
            // the fence publishes those fields before it is returned.
            case 0:
                MultiMap multiMap;
                multiMap = (MultiMap) target;
                valuesIterator = new ValuesIterator();
                valuesIterator.multiMap = multiMap;
                valuesIterator.entryIterator = multiMap.entries.entrySet().iterator();
                valuesIterator.currentKey = null;
                valuesIterator.currentCollection = null;
                valuesIterator.state = NoValue.INSTANCE;
                VarHandle.storeStoreFence();
                return valuesIterator;
            case 1:
                MapSource source2;
                source2 = (MapSource) target;
                // Kind 1 iterates the values of current() when it returns a map, and otherwise
                // falls back to a MapValueIterator of mode 2 over the source.
                map = source2.current();
                if (map != null) {
                    return map.values().iterator();
                } else {
                    return (new MapValueIterator(source2,
                        (byte) 2));
                }
            default:
                // Kind 2 unwraps each entry of entrySet into its value.
                Iterator iterator = ((AbstractMap) target).entrySet().iterator();
                return new UnwrappingIterator(iterator);
        }
    }

    @Override
    public final boolean remove(Object value) {
        switch (this.kind) {
            case 2:
                boolean isRemoved;
                Map map;
                map = (AbstractMap) this.source;
                // The default remove walks the iterator and calls its remove. If that throws
                // UnsupportedOperationException, the entry scan below removes the first entry
                // whose value matches; for {a=1, b=1}, remove(1) deletes only one of the two
                // entries.
                try {

                    isRemoved = super.remove(value);
                } catch (UnsupportedOperationException unsupported) {
                    Iterator entryIterator = map.entrySet().iterator();
                    Map.Entry entry;
                    do {
                        if (!entryIterator.hasNext()) {
                            return false;
                        }

                        entry = (Map.Entry) entryIterator.next();
                    } while (!RuntimeSupport.areEqual(value, entry.getValue()));

                    map.remove(entry.getKey());
                    isRemoved = true;
                }

                return isRemoved;
            default:
                return super.remove(value);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 2:
                boolean removeAll;
                Map map;
                map = (AbstractMap) this.source;

                try {
                    removeAll = super.removeAll(elements);
                } catch (UnsupportedOperationException unsupported) {

                    // The fallback collects every key whose value is in elements and then removes
                    // those keys; for {a=1, b=2, c=1} with elements [1] it drops a and c and
                    // returns true.
                    HashSet matchingKeys;

                    matchingKeys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (elements.contains(entry.getValue())) {
                            matchingKeys.add(entry.getKey());
                        }
                    }
                    Set keys;
                    keys = map.keySet();
                    removeAll = keys.removeAll(matchingKeys);
                }

                return removeAll;
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean retainAll;
        Map map;
        final byte mode;

        mode = kind;
        switch (mode) {
            case 2:
                map = (AbstractMap) (source);

                try {
                    retainAll = super.retainAll(elements);
                } catch (UnsupportedOperationException unsupported) {

                    // The fallback keeps exactly the keys whose values are in elements: retaining
                    // [1] from {a=1, b=2} removes b, and keySet.retainAll reports whether anything
                    // was removed.
                    HashSet matchingKeys;

                    matchingKeys = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (elements.contains(entry.getValue())) {
                            matchingKeys.add(entry.getKey());
                        }
                    }

                    Set keys;
                    keys = map.keySet();
                    retainAll = keys.retainAll(matchingKeys);
                }

                return retainAll;
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {

        final byte mode = kind;
        Object target = source;
        int size;
        switch (mode) {
            // Kind 0 reads the multimap's stored size field instead of counting its collections.
            case 0:
                MultiMap multiMap = (MultiMap) target;
                size = multiMap.size;
                break;
            case 1:
                MapSource map2 = (MapSource) target;
                size = map2.size();
                break;
            default:
                AbstractMap abstractMap = (AbstractMap) target;
                size = abstractMap.size();
                break;
        }
        return size;
    }

    /**
     * Accepts any kind, so the caller must pass a source of the matching type.
     */
    public MapValuesCollection(Serializable multiMap, byte kind) {
        super();
        this.kind = kind;
        source = multiMap;
    }
}
