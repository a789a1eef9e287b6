/* Stand-in for Compose's RectangleShape. */
package unnamed;

/**
 * One shared instance, printed as RectangleShape.
 */
public final class DefaultShapes {
    public static final ShapeSpec RECTANGLE = new ShapeSpec() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private DefaultShapes() {
    }
}
