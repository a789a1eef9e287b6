/* Stand-in: Compose's ImageVector.Builder under its readable name (see j22). */
package unnamed;

import java.util.List;

public final class VectorImageBuilder extends j22 {
    public VectorImageBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror,
                defaults);
    }

    public static void addPath(j22 builder, List nodes, yl4 fill) {
        b(builder, nodes, fill);
    }

    /**
     * Can be called again here; Compose's builder throws IllegalStateException on reuse.
     */
    public VectorImage build() {
        return new VectorImage(name, List.copyOf(paths));
    }
}
