/* Stand-in for Compose's PathNode.RelativeCurveTo (see PathNode). */
package unnamed;

public final class PathRelativeCurveTo extends PathNode {
    public PathRelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super('d', dx1, dy1, dx2, dy2, dx3, dy3);
    }
}
