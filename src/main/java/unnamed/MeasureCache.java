package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The measurer's cache of measured sizes: an access-ordered map that keeps the most recently used, up to its first capacity. */
public final class MeasureCache extends LinkedHashMap<Object, Long> {
    private final int limit;

    public MeasureCache(int limit, float loadFactor, boolean accessOrder) {
        super(limit, loadFactor, accessOrder);
        this.limit = limit;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Long> eldest) {
        return size() > limit;
    }
}
