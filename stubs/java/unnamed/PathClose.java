/* Stand-in for Compose's PathNode.Close (see PathNode). */
package unnamed;

public final class PathClose extends PathNode {
    public static final PathClose INSTANCE = new PathClose();

    private PathClose() {
        super('b');
    }
}
