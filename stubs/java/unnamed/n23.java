/* Stand-in for androidx.collection's MutableScatterMap under an obfuscated name: n puts, h gets. */
package unnamed;

import java.util.HashMap;

public final class n23 {
    private final HashMap<Object, Object> map;

    public n23(int capacity) {
        map = new HashMap<>(capacity);
    }

    public void n(Object key, Object value) {
        map.put(key, value);
    }

    public Object h(Object key) {
        return map.get(key);
    }
}
