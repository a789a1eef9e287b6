/* Stands for CameraX's UseCase (not served): a use of a camera, with its options, bound to at most one camera. */
package unnamed;

import android.view.Surface;

public abstract class CameraUseCase {
    public final OptionsBundle options;
    public BoundCamera camera;

    CameraUseCase(MutableOptions options) {
        this.options = OptionsBundle.from(options);
    }

    /** The target rotation in degrees (Surface.ROTATION_* times 90). */
    public final int rotationDegrees() {
        Object rotation = options.getOrDefault(ConfigKeys.TARGET_ROTATION, Surface.ROTATION_0);
        return ((Integer) rotation) * 90;
    }

    void attach(BoundCamera camera) {
        this.camera = camera;
    }

    void detach() {
        camera = null;
    }

    final BoundCamera requireCamera() {
        if (camera == null) {
            throw new IllegalStateException("Not bound to a valid Camera [" + this + "]");
        }
        return camera;
    }
}
