/* Stand-in for Material3's Shapes as the theme holds them; handleShape is the drag handle's (extra large, fully rounded). */
package unnamed;

public final class Shapes {
    public final OutlineShape handleShape;

    public Shapes(OutlineShape handleShape) {
        this.handleShape = handleShape;
    }
}
