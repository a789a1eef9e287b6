/* Stands for CameraX's MutableOptionsBundle (not served): the options a use case or config builder is filling in. */
package unnamed;

import java.util.LinkedHashMap;

public final class MutableOptions extends OptionsBundle {
    public MutableOptions() {
        super(new LinkedHashMap<>());
    }

    /** A mutable copy of the config's options, leaving the config as it was. */
    public static MutableOptions from(CameraConfig config) {
        MutableOptions copy = new MutableOptions();
        copy.options.putAll(config.config.options);
        return copy;
    }

    public void insert(Object key, Object value) {
        options.put(key, value);
    }

    public void insertOption(Object key, Object value) {
        insert(key, value);
    }
}
