/*
 * Stands for androidx.lifecycle.LiveData (not served): a value observed on the main thread. An
 * observer added while a value is set gets it at once, then every later value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObservableData {
    private final LinkedHashMap<MapKey, ObserverWrapper> registered = new LinkedHashMap<>();
    private Object value;

    public final Iterable<Map.Entry<MapKey, ObserverWrapper>> observers = () -> {
        List<Map.Entry<MapKey, ObserverWrapper>> snapshot = new ArrayList<>();
        for (Map.Entry<MapKey, ObserverWrapper> entry : registered.entrySet()) {
            snapshot.add(new AbstractMap.SimpleImmutableEntry<>(entry));
        }
        return new ObserverIterator(snapshot);
    };

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    public void observe(LifecycleHost owner, MapKey observer) {
        assertMainThread("observe");
        // Unlike LiveData, the owner's lifecycle is ignored: observers receive values while the
        // owner is inactive or destroyed, and a value set to null is not delivered to a newly
        // added observer.
        if (registered.putIfAbsent(observer, new ObserverWrapper(owner, observer)) == null && value != null) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(MapKey observer) {
        assertMainThread("removeObserver");
        registered.remove(observer);
    }

    public Object getValue() {
        return value;
    }

    public Object currentValue() {
        return value;
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        this.value = value;
        for (ObserverWrapper wrapper : new ArrayList<>(registered.values())) {
            wrapper.observer.onChanged(value);
        }
    }

    /** Sets the value from any thread, on the main thread. */
    public void postValue(Object value) {
        // Unlike LiveData, which delivers only the last of several values posted before the main
        // thread runs, each post here is delivered separately.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
