/* Stand-in: Compose's RectangleShape under a name some files read it by. */
package unnamed;

public final class BasicShapes {
    public static final CornerShape rect = new CornerShape(0f, 0f, 0f, 0f);
}
