/* Stands for CameraX's ImageCapture (not served): takes a still picture from the bound camera. */
package unnamed;

import android.graphics.Bitmap;

public final class StillCapture extends CameraUseCase {
    StillCapture(MutableOptions options) {
        super(options);
    }

    /** The camera's current frame, turned to the target rotation. */
    public Bitmap takePicture() {
        return requireCamera().frame(rotationDegrees());
    }
}
