/* Stands for CameraX's OptionsBundle (not served): an unchanging set of configuration options by key. */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<Object, Object> options;

    OptionsBundle(Map<Object, Object> options) {
        this.options = options;
    }

    /** A copy that later inserts into the source do not change. */
    public static OptionsBundle from(OptionsBundle source) {
        return new OptionsBundle(Collections.unmodifiableMap(new LinkedHashMap<>(source.options)));
    }

    public final Object get(Object key) {
        return options.get(key);
    }

    public final Object getOrDefault(Object key, Object fallback) {
        return options.getOrDefault(key, fallback);
    }
}
