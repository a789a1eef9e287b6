/* Stand-in: Compose's PathBuilder under its readable name (see ww1); nodes is the recorded path. */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder extends ww1 {
    public final ArrayList<PathNode> nodes = a;

    public PathBuilder(byte kind) {
        super(kind);
    }

    /**
     * Compose's PathBuilder returns the builder from each command so calls can be chained; these
     * methods return nothing, so chained calls will not compile against this stub.
     */
    public void moveTo(float x, float y) {
        i(x, y);
    }

    public void lineTo(float x, float y) {
        g(x, y);
    }

    public void lineToRelative(float dx, float dy) {
        h(dx, dy);
    }

    public void horizontalLineTo(float x) {
        e(x);
    }

    public void horizontalLineToRelative(float dx) {
        f(dx);
    }

    public void verticalLineTo(float y) {
        m(y);
    }

    public void verticalLineToRelative(float dy) {
        n(dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        c(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        d(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        k(dx1, dy1, dx2, dy2);
    }

    public void close() {
        b();
    }
}
