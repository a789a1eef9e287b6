/* Stands for CameraX's use case builders (not served): Preview (kind 2), ImageCapture (kind 1) and VideoCapture (with a recorder). */
package unnamed;

/**
 * Unlike CameraX's separate builders, one class here builds all three; building another kind
 * throws IllegalStateException.
 */
public final class UseCaseBuilder {
    public final MutableOptions options = new MutableOptions();
    private final byte kind;
    private final VideoRecorder recorder;

    public UseCaseBuilder(byte kind) {
        this.kind = kind;
        this.recorder = null;
    }

    public UseCaseBuilder(VideoRecorder recorder) {
        this.kind = 0;
        this.recorder = recorder;
    }

    public PreviewCase buildPreview() {
        check(kind == 2);
        return new PreviewCase(options);
    }

    public StillCapture buildCapture() {
        check(kind == 1);
        return new StillCapture(options);
    }

    public VideoCaptureCase buildVideo() {
        check(recorder != null);
        return new VideoCaptureCase(recorder, options);
    }

    private static void check(boolean rightKind) {
        if (!rightKind) {
            throw new IllegalStateException("This builder makes another use case");
        }
    }
}
