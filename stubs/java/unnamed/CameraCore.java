/* Stands for CameraX's CameraX instance (not served): finds the device's cameras once and answers selector queries. */
package unnamed;

import android.content.Context;

public final class CameraCore {
    private final Context context;
    private final LensSelector limiter;
    /** The CameraRepository, set by ensureInitialized. */
    public Object repository;

    CameraCore(Context context, LensSelector limiter) {
        this.context = context;
        this.limiter = limiter;
    }

    public synchronized void ensureInitialized() {
        if (repository == null) {
            repository = CameraRepository.scan(context, limiter);
        }
    }

    public LensSelector resolve(LensSelector selector) {
        ensureInitialized();
        return selector;
    }

    /** The first camera the selector accepts; none is an IllegalArgumentException. */
    public CameraDetails getCameraInfo(LensSelector selector) {
        ensureInitialized();
        return selector.filter(((CameraRepository) repository).cameras.list()).get(0);
    }
}
