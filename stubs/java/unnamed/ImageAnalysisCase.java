/* Stands for CameraX's ImageAnalysis (not served): hands the bound camera's frames to an analyzer. */
package unnamed;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public final class ImageAnalysisCase extends CameraUseCase {
    private final Consumer<Bitmap> analyzer;

    public ImageAnalysisCase(Consumer<Bitmap> analyzer) {
        super(new MutableOptions());
        this.analyzer = analyzer;
    }

    /** Runs the analyzer on the current frame; false while not bound. */
    public boolean analyze() {
        if (camera == null) {
            return false;
        }
        analyzer.accept(camera.frame(rotationDegrees()));
        return true;
    }
}
