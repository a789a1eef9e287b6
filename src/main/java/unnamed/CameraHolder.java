/*
 * The app's camera: the lens in use (front first), the camera bound for the screen with its still
 * and video use cases, and the zoom ratio shown. Each bind request moves bindGeneration on, so only
 * the newest request binds once the camera provider is ready.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public class CameraHolder {
    public final Context context;
    public int bindGeneration;
    public CameraProviderWrapper cameraProvider;
    public boolean frontFacing = true;
    public BoundCamera camera;
    public StillCapture imageCapture;
    public VideoCaptureCase videoCapture;
    public final ZoomLevel zoom = new ZoomLevel();
    public Object pendingFocus;
    public java.util.function.Consumer<android.graphics.Bitmap> analyzer = frame -> {};

    public CameraHolder(Context context) {
        this.context = context;
    }

    public ImageAnalysisCase buildImageAnalysis() {
        return new ImageAnalysisCase(analyzer);
    }

    /** Binds the camera to the preview once the provider is ready, on the main thread. */
    public void bind(CameraPreviewView previewView, LifecycleHost owner, ErrorSink errors) {
        CameraBindingTask task = new CameraBindingTask();
        task.generation = ++bindGeneration;
        task.controller = this;
        task.providerFuture = CameraProviderWrapper.getInstance(context);
        task.previewView = previewView;
        task.lifecycleOwner = owner;
        task.errorHandler = errors;
        VarHandle.storeStoreFence();
        task.providerFuture.whenCompleteAsync((provider, error) -> task.run(), context.getMainExecutor());
    }

    /** Flips between the front and back lens and binds again. */
    public void switchLens(CameraPreviewView previewView, LifecycleHost owner, ErrorSink errors) {
        frontFacing = !frontFacing;
        bind(previewView, owner, errors);
    }

    public static final class ZoomLevel {
        public volatile float ratio = 1.0f;

        public void update(float ratio) {
            this.ratio = ratio;
        }
    }
}
