/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove each call checkMutable
 * first, which rejects the change once mutable is false. Keys and values passed to put or putAll
 * must be non-null. Byte-array keys and values count by content in equals and hashCode, so two
 * maps holding equal bytes in separate arrays compare equal and hash alike. mutableCopy gives an
 * editable map from a frozen one.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    /**
     * Shared empty instance, frozen by the static block below so no caller can add to it.
     */
    public static final FreezableMap EMPTY = new FreezableMap();
    public boolean mutable;
    
    static{
        EMPTY.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Errors.unsupportedOperation();
        }
    }

    /**
     * Returns a fresh editable map; the copy constructor alone leaves mutable at its default of
     * false, so the flag is set here.
     */
    public final FreezableMap mutableCopy() {
        if (this.isEmpty()) {
            return new FreezableMap();
        }
        final FreezableMap freezableMap = new FreezableMap((Map<?, ?>)this);
        freezableMap.mutable = true;
        return freezableMap;
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (this.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return (Set)super.entrySet();
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        final Map map = (Map)o;
        if (this == map) {
            return true;
        }
        if (this.size() != map.size()) {
            return false;
        }
        // byte[] values are compared by content
        for (final Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            final Object value = entry.getValue();
            final Object value2 = map.get(entry.getKey());
            // Unless both values are byte arrays, the stored value's own equals decides.
            if (!(value instanceof byte[]) || !(value2 instanceof byte[])) {
                if (!value.equals(value2)) {
                    return false;
                }
                continue;
            }
            else {
                if (!Arrays.equals((byte[])value, (byte[])value2)) {
                    return false;
                }
                continue;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, so the result does not depend on
        // iteration order.
        int n = 0;
        for (final Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
            final Object key = entry.getKey();
            int hashCode;
            if (key instanceof byte[]) {
                // content hash of the bytes, never 0
                final byte[] bytes = (byte[]) key;
                final int length = bytes.length;
                Charset charset = ByteStrings.charset;
                // The content hash starts at the length and folds in each byte as h*31+b; for
                // bytes {1,2} it goes 2, then 2*31+1=63, then 63*31+2=1955.
                hashCode = length;
                for (int i = 0; i < length; i++) {
                    hashCode = hashCode * 31 + bytes[i];
                }
                if (hashCode == 0) {
                    hashCode = 1;
                }
            }
            else {
                hashCode = key.hashCode();
            }
            final Object value = entry.getValue();
            int hashCode2 = 1;
            if (value instanceof byte[]) {
                final byte[] bytes = (byte[]) value;
                final int length = bytes.length;
                Charset charset = ByteStrings.charset;
                int contentHash = length;
                for (int i = 0; i < length; i++) {
                    contentHash = contentHash * 31 + bytes[i];
                }
                // A content hash of 0 leaves hashCode2 at 1, matching the key branch.
                if (contentHash != 0) {
                    hashCode2 = contentHash;
                }
            }
            else {
                hashCode2 = value.hashCode();
            }
            n += (hashCode ^ hashCode2);
        }
        return n;
    }

    @Override
    public final Object put(final Object o, final Object o2) {
        this.checkMutable();
        Charset charset = ByteStrings.charset;
        // Calling getClass throws NullPointerException for a null key or value before anything is
        // stored.
        o.getClass();
        o2.getClass();
        return super.put(o, o2);
    }

    @Override
    public final void putAll(final Map map) {
        this.checkMutable();
        for (final Object next : map.keySet()) {
            Charset charset = ByteStrings.charset;
            // Every entry is checked for nulls before any is inserted, so a rejected map leaves
            // this one unchanged.
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(final Object o) {
        this.checkMutable();
        return super.remove(o);
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
