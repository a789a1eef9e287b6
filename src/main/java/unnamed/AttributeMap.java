/*
 * Wraps a LinkedHashMap and compares by its entries. Two instances are equal when
 * StringUtils.areEqual accepts their maps, and the hash is the map's hash.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AttributeMap {
    public LinkedHashMap entries;

    @Override
    public final boolean equals(Object object) {
        return this == object || object instanceof AttributeMap && StringUtils.areEqual(((AttributeMap)object).entries, this.entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
