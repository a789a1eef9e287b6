/* Stands for CameraX's QualitySelector (not served): the qualities wanted, in order, and the fallback. */
package unnamed;

import java.util.List;

public final class QualityChoice {
    public final List<VideoQuality> qualities;
    public final FallbackRule fallback;

    public QualityChoice(List<VideoQuality> qualities, FallbackRule fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }

    /** The first quality wanted, or the fallback's when none is listed. */
    public VideoQuality choose() {
        return qualities.isEmpty() ? fallback.quality : qualities.get(0);
    }
}
