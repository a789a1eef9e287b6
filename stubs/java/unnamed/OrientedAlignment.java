/* Stand-in for Compose's FillElement (fillMaxWidth / fillMaxHeight / fillMaxSize; layout ignored). */
package unnamed;

public final class OrientedAlignment extends ModifierElement implements nf1 {
    public final Orientation orientation;

    public OrientedAlignment(Orientation orientation) {
        this.orientation = orientation;
    }
}
