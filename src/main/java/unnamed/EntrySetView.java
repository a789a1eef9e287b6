package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;

/**
 * Presents an mh3 map as a set. Kind 0 treats elements as Map.Entry pairs and any other kind
 * treats them as keys. Size, clear, lookups and removal go to the map, and add always throws
 * UnsupportedOperationException.
 */
public final class EntrySetView extends u1 {
    public EntrySetView(mh3 map, byte kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    /**
     * Fixed at construction; each method switches on it, with 0 meaning entries and every other
     * value meaning keys.
     */
    public final byte kind;
    public final mh3 map;

    @Override
    public final boolean add(Object o) {
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) o;
                throw new UnsupportedOperationException();
            }
            default: { throw new UnsupportedOperationException(); }
        }
    }

    @Override
    public final int c() {
        switch (kind) {
            // Both views report the map's e0 count, since there is one entry per key.
            case 0: return map.e0;
            default: return map.e0;
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: map.clear(); return;
            default: map.clear(); return;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean contains(Object o) {
        switch (kind) {
            case 0: {
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object o1 = map.get(entry.getKey());
                    // A null lookup result is ambiguous, so a null entry value matches only when
                    // the key is actually present; for example, (k, null) with k absent returns
                    // false.
                    return o1 != null ? o1.equals(entry.getValue()) :
                            entry.getValue() == null && map.containsKey(entry.getKey());
                }
                return false;
            } default: return map.containsKey(o);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Iterator iterator() {
        byte tag = kind;
        mh3 map = this.map;
        switch (tag) {
            case 0: {
                sh3 iterator = new sh3((byte) 0);

                // Eight l55 objects are created, each pointing back to the iterator, and they go
                // to the qh3 that becomes the iterator's Y.
                j55[] allocators = new j55[8];
                for (int i = 0; i < 8; i++) {
                    l55 allocator = new l55();
                    allocator.d0 = iterator;
                    // The fence orders each allocator's writes before it is stored in the array,
                    // and the iterator's writes before it is returned.
                    VarHandle.storeStoreFence();
                    allocators[i] = allocator;
                }

                iterator.Y = new qh3(map, allocators);
                VarHandle.storeStoreFence();
                return iterator;
            } default: {
                j55[] allocators = new j55[8];
                for (int i = 0; i < 8; i++) {
                    allocators[i] = new k55((byte) 1);
                }
                return new th3(map, allocators);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean remove(Object o) {
        byte tag = kind;
        switch (tag) {
            case 0: {
                boolean contains = false;
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // The mapping is removed only when the key currently maps to the entry's
                    // value; anything that is not a Map.Entry returns false.
                    contains = map.remove(key, value);
                }
                return contains;
            }
            default: {
                mh3 map = this.map;
                // Presence is read before removing, so the result comes from containsKey rather
                // than from what remove returns.
                boolean contains = map.containsKey(o);
                if (contains) {
                    map.remove(o);
                }
                return contains;
            }
        }
    }
}
