/* Stand-in for Compose's PathNode.RelativeLineTo (see PathNode). */
package unnamed;

public final class PathRelativeLineTo extends PathNode {
    public PathRelativeLineTo(float dx, float dy) {
        super('h', dx, dy);
    }
}
