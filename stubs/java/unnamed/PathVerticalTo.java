/* Stand-in for Compose's PathNode.VerticalTo (see PathNode). */
package unnamed;

public final class PathVerticalTo extends PathNode {
    public PathVerticalTo(float y) {
        super('m', y);
    }
}
