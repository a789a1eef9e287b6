/* Stand-in for Compose's Image: a node showing the painter (or bitmap), with its content description. */
package unnamed;

public class ImageComposables {
    public static void image(Object painter, String contentDescription, Object modifier, Composer composer) {
        UiNode node = composer.emit();
        node.image = painter;
        node.description = contentDescription;
        node.setModifier(modifier);
    }
}
