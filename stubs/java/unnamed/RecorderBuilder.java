/* Stands for CameraX's Recorder.Builder (not served). */
package unnamed;

public final class RecorderBuilder {
    public final Object config = new RecorderConfig();

    public VideoRecorder build() {
        return new VideoRecorder((RecorderConfig) config);
    }
}
