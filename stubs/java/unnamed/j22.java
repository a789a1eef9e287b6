/*
 * Stand-in for Compose's ImageVector.Builder under an obfuscated name: b adds a path filled with a
 * brush, d builds the vector (sizes and tint are kept only by the real renderer, so not here).
 * VectorImageBuilder is its readable name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class j22 {
    public final String name;
    final ArrayList<List<PathNode>> paths = new ArrayList<>();

    public j22(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void b(j22 builder, List nodes, yl4 fill) {
        builder.paths.add(List.copyOf(nodes));
    }

    public k22 d() {
        return new k22(name, List.copyOf(paths));
    }
}
