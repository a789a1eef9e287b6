/* Stand-in for Compose's shape factories: CircleShape (50 percent corners) and RoundedCornerShape. */
package unnamed;

public class ShapeFactory {
    /** Corners of 50 percent, written as -50 to tell a percent from dp. */
    public static final CornerShape CIRCLE = new CornerShape(-50f, -50f, -50f, -50f);

    public static CornerShape getCornerSize(float radius) {
        return new CornerShape(radius, radius, radius, radius);
    }

    public static CornerShape roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new CornerShape(topStart, topEnd, bottomEnd, bottomStart);
    }
}
