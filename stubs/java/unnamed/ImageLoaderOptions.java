/* Stand-in for Glance's GlanceModifier companion: the empty modifier chain. */
package unnamed;

import java.util.List;

public final class ImageLoaderOptions extends ImageFlow {
    public static final ImageLoaderOptions DEFAULT = new ImageLoaderOptions();

    private ImageLoaderOptions() {
        super(List.of());
    }
}
