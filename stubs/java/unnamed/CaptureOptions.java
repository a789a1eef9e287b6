/* Stands for CameraX's ImageCaptureConfig option keys (not served). */
package unnamed;

public final class CaptureOptions {
    public static final String CAPTURE_MODE = "camerax.core.imageCapture.captureMode";

    private CaptureOptions() {}
}
