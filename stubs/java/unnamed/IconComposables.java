/*
 * Stand-in for Compose Material's Icon: a node showing the icon, with its content description.
 * IconContent is another name the files call it by.
 */
package unnamed;

public class IconComposables {
    public static void icon(Object icon, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        UiNode node = composer.emit();
        node.image = icon;
        node.description = contentDescription;
        node.setModifier(modifier);
    }

    /** A text field's leading or trailing icon slot, drawn in its colour (the stand-in draws none). */
    public static void leadingIcon(long color, IconSlot content, Composer composer, int changed) {
        IconSlot.run(content, null, composer);
    }

    public static void trailingIcon(long color, IconSlot content, Composer composer, int changed) {
        IconSlot.run(content, null, composer);
    }
}
