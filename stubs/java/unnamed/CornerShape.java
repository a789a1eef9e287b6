/* Stand-in for Compose's RoundedCornerShape (corner radii in dp, or a percent for CircleShape). */
package unnamed;

public record CornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart) implements OutlineShape, ShapeValue {
}
