/* Stand-in for Compose's ImageVector under an obfuscated name: a named icon and its paths; an Icon node shows its name. VectorImage is its readable name. */
package unnamed;

import java.util.List;

public class k22 implements IconSource, IconAsset {
    public final String name;
    public final List<List<PathNode>> paths;

    public k22(String name, List<List<PathNode>> paths) {
        this.name = name;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
