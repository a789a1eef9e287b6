/*
 * Stand-in for Compose's composition-local map (PersistentCompositionLocalMap): the values the
 * composition provides, as a node keeps them. Callers name it by each interface it implements.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalsMap implements CompositionLocalMap, CompositionLocals, HeapModel, LocalMap, LocalScope,
        PersistentLocalMap, nh3, ui3 {
    public final Map<Object, Object> values;

    LocalsMap(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(Object key) {
        return values.containsKey(key) ? values.get(key) : ((CompositionLocal) key).defaultValue();
    }
}
