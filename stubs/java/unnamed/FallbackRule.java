/* Stands for CameraX's FallbackStrategy (not served): the quality to fall back towards, and how (rule). */
package unnamed;

public final class FallbackRule {
    public final VideoQuality quality;
    public final int rule;

    public FallbackRule(VideoQuality quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }
}
