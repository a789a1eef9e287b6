package uniffi.oy;

/**
 * An object holding a native handle that destroy() releases.
 */
public interface Disposable {
    void destroy();
}
