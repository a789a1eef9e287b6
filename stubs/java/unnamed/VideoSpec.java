/* Stands for CameraX's VideoSpec (not served): the video half of a recorder's settings. */
package unnamed;

import java.util.List;

public final class VideoSpec {
    public static final VideoSpec DEFAULT = new VideoSpec();

    static {
        DEFAULT.qualityChoice = new QualityChoice(List.of(VideoQuality.FHD, VideoQuality.HD, VideoQuality.SD),
                new FallbackRule(VideoQuality.FHD, 1));
    }

    public QualityChoice qualityChoice;
}
