/*
 * Stand-in for androidx.core FileProvider's table of roots (not served): the authority, and each
 * root's name with the directory it stands for.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

public final class RootPaths {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public RootPaths(String authority) {
        this.authority = authority;
    }
}
