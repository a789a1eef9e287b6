/* Stands for CameraX's video Quality (not served): a recording size by name. */
package unnamed;

import java.util.List;

public final class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD", 720, 480);
    public static final VideoQuality HD = new VideoQuality("HD", 1280, 720);
    public static final VideoQuality FHD = new VideoQuality("FHD", 1920, 1080);
    /**
     * Lacks UHD, LOWEST and HIGHEST, which CameraX's Quality also defines.
     */
    public static final List<VideoQuality> ALL = List.of(FHD, HD, SD);

    public final String name;
    public final int width;
    public final int height;

    private VideoQuality(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return name;
    }
}
