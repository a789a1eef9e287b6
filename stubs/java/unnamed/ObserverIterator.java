/* Stands for SafeIterableMap's iterator (androidx.arch, not served): walks a snapshot, so observers may be removed meanwhile. */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverIterator implements Iterator<Map.Entry<MapKey, ObserverWrapper>> {
    private final Iterator<Map.Entry<MapKey, ObserverWrapper>> snapshot;

    ObserverIterator(List<Map.Entry<MapKey, ObserverWrapper>> snapshot) {
        this.snapshot = snapshot.iterator();
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public Map.Entry<MapKey, ObserverWrapper> next() {
        return snapshot.next();
    }
}
