/*
 * Stands for CameraX's ProcessCameraProvider (not served): one per application, limited to the cameras
 * the application's CameraConfig allows. Binding ties use cases to one camera for a lifecycle owner;
 * a later bind for the same owner unbinds what was bound before.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraProviderWrapper {
    private static CameraProviderWrapper instance;

    private final Context app;
    public final CameraCore core;
    private final Map<LifecycleHost, BoundCamera> bound = new HashMap<>();

    private CameraProviderWrapper(Context app, CameraCore core) {
        this.app = app;
        this.core = core;
    }

    /**
     * The returned future is already complete here, whereas ProcessCameraProvider.getInstance may
     * complete its future later, once CameraX has initialized.
     */
    public static PendingFuture getInstance(Context context) {
        PendingFuture future = new PendingFuture();
        synchronized (CameraProviderWrapper.class) {
            Context app = context.getApplicationContext();
            if (instance == null || instance.app != app) {
                LensSelector limiter = app instanceof ConfigProvider provider
                        ? provider.getCameraXConfig().camerasLimiter() : null;
                instance = new CameraProviderWrapper(app, new CameraCore(app, limiter));
            }
            future.complete(instance);
        }
        return future;
    }

    /**
     * This stub has no main-thread check, unlike ProcessCameraProvider.bindToLifecycle, which
     * throws IllegalStateException when called off the main thread.
     */
    public synchronized BoundCamera bind(LifecycleHost owner, LensSelector selector, CameraUseCase... useCases) {
        CameraDetails info = core.getCameraInfo(selector);
        for (CameraUseCase useCase : useCases) {
            if (useCase.camera != null && useCase.camera != bound.get(owner)) {
                throw new IllegalArgumentException("Use case " + useCase + " already bound to a different camera.");
            }
        }
        unbindAll(owner);
        BoundCamera camera = new BoundCamera(info, List.of(useCases));
        bound.put(owner, camera);
        for (CameraUseCase useCase : useCases) {
            useCase.attach(camera);
        }
        return camera;
    }

    public synchronized void unbindAll(LifecycleHost owner) {
        BoundCamera previous = bound.remove(owner);
        if (previous != null) {
            for (CameraUseCase useCase : previous.useCases) {
                useCase.detach();
            }
        }
    }
}
