package uniffi.yo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Foreign objects handed to Rust, each under its own odd handle. Rust hands the handle back to
 * reach the object (get), to take another reference (clone) or to give it up (remove).
 */
public final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(YoKt.UNIFFI_HANDLEMAP_INITIAL);

    public long insert(T obj) {
        long handle = counter.getAndAdd(YoKt.UNIFFI_HANDLEMAP_DELTA);
        map.put(handle, obj);
        return handle;
    }

    public long clone(long handle) {
        return insert(found(map.get(handle), "UniffiHandleMap.clone: Invalid handle"));
    }

    public T get(long handle) {
        return found(map.get(handle), "UniffiHandleMap.get: Invalid handle");
    }

    public T remove(long handle) {
        return found(map.remove(handle), "UniffiHandleMap: Invalid handle");
    }

    private static <T> T found(T obj, String message) {
        if (obj == null) {
            throw UniffiHandleMap.<RuntimeException>sneaky(new InternalException(message));
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
