/* Stand-in: Compose's ImageVector under its readable name (see k22). */
package unnamed;

import java.util.List;

public final class VectorImage extends k22 {
    public VectorImage(String name, List<List<PathNode>> paths) {
        super(name, paths);
    }
}
