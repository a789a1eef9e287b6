/* Stand-in for Compose's WrapContentElement: the content aligned inside the space given (layout ignored). */
package unnamed;

public final class AlignmentSpec extends ModifierElement {
    public final Orientation orientation;
    public final Object alignment;

    public AlignmentSpec(Orientation orientation, Object alignment) {
        this.orientation = orientation;
        this.alignment = alignment;
    }
}
