/* Stands for CameraX's MediaSpec (not served): a recorder's video (VideoSpec) and audio (AudioSettings) settings. */
package unnamed;

public final class RecorderConfig {
    public Object video = VideoSpec.DEFAULT;
    public Object audio = new AudioSettings();
}
