/* Stand-in for Compose's PathNode.MoveTo (see PathNode). */
package unnamed;

public final class PathMoveTo extends PathNode {
    public PathMoveTo(float x, float y) {
        super('i', x, y);
    }
}
