/*
 * Point that adds a final scale factor and integer tag to PointBase's x and y.
 */
package unnamed;

public final class ScaledPoint extends PointBase {
    public final float scale;
    public final int tag;

    public ScaledPoint(float x, float y, float scale, int tag) {
        super(x, y);
        this.scale = scale;
        this.tag = tag;
    }
}
