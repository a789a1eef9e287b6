/*
 * Stand-in for Compose's vector PathBuilder under an obfuscated name: each call records a path
 * command in a (b close, d curveToRelative, e horizontalLineTo, f horizontalLineToRelative,
 * g lineTo, h lineToRelative, i moveTo, j reflectiveCurveTo, k reflectiveCurveToRelative,
 * m verticalLineTo, n verticalLineToRelative, c curveTo). PathBuilder is its readable name.
 */
package unnamed;

import java.util.ArrayList;

public class ww1 {
    public final byte kind;
    public final ArrayList<PathNode> a = new ArrayList<>();

    public ww1(byte kind) {
        this.kind = kind;
    }

    void add(char command, float... values) {
        a.add(new PathNode(command, values));
    }

    public void c(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('c', x1, y1, x2, y2, x3, y3);
    }

    public void b() {
        add('b');
    }

    public void d(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('d', x1, y1, x2, y2, x3, y3);
    }

    public void e(float x) {
        add('e', x);
    }

    public void f(float dx) {
        add('f', dx);
    }

    public void g(float x, float y) {
        add('g', x, y);
    }

    public void h(float dx, float dy) {
        add('h', dx, dy);
    }

    public void i(float x, float y) {
        add('i', x, y);
    }

    public void j(float x1, float y1, float x2, float y2) {
        add('j', x1, y1, x2, y2);
    }

    public void k(float dx1, float dy1, float dx2, float dy2) {
        add('k', dx1, dy1, dx2, dy2);
    }

    public void m(float y) {
        add('m', y);
    }

    public void n(float dy) {
        add('n', dy);
    }
}
