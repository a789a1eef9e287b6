/* Stands for CameraX's Preview (not served): shows the bound camera's frames on the view's surface. */
package unnamed;

public final class PreviewCase extends CameraUseCase {
    private CameraPreviewView.FrameSink sink;

    PreviewCase(MutableOptions options) {
        super(options);
    }

    public void attachSurface(CameraPreviewView.FrameSink sink) {
        this.sink = sink;
        showFrame();
    }

    @Override
    void attach(BoundCamera camera) {
        super.attach(camera);
        showFrame();
    }

    private void showFrame() {
        if (sink != null && camera != null) {
            sink.onFrame(camera.frame(rotationDegrees()));
        }
    }
}
