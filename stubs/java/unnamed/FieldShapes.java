/* Stand-in for Material3's TextFieldDefaults.shape: a filled field's top corners rounded (4 dp). */
package unnamed;

public final class FieldShapes {
    public static final CornerShape DEFAULT = ShapeFactory.roundedCorners(4f, 4f, 0f, 0f);
}
