/*
 * Keeps a set and a tagged map of closeables alongside a volatile closed flag and a config; its
 * one method closes a single resource, skipping null and rethrowing any failure as an unchecked
 * RuntimeException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public LinkedHashSet closeableSet;
    public volatile boolean closed;
    public CacheConfig config;
    public LinkedHashMap taggedCloseables;

    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                FileUtil.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
