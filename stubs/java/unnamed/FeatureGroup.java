/* Stands for CameraX's CameraXConfig.Builder (not served): a builder over the options it is given. */
package unnamed;

public final class FeatureGroup {
    public final MutableOptions options;

    public FeatureGroup(MutableOptions options) {
        this.options = options;
    }
}
