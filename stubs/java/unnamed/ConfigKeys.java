/* Stands for CameraX's use case option keys (not served): rotation and video mode. */
package unnamed;

public final class ConfigKeys {
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";
    public static final String VIEW_ROTATION = "camerax.core.preview.viewRotation";
    public static final String VIDEO_MODE = "camerax.video.VideoCapture.videoEncoderMode";

    private ConfigKeys() {}
}
