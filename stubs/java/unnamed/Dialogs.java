/*
 * Stand-in for Compose Material's AlertDialog and ModalBottomSheet: a node marked "dialog" or
 * "sheet" holding the title, text and buttons (or the sheet's content); the buttons do the
 * dismissing. AlertBox.show, Surface.present and ChatScreens.contactList are the files' other names.
 */
package unnamed;

public class Dialogs {
    public static void alertDialog(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton,
            Object icon, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, Object properties, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2081346864);
        composer.beginNode(modifier).description = "dialog";
        IconSlot.run(icon, null, composer);
        IconSlot.run(title, null, composer);
        IconSlot.run(text, null, composer);
        IconSlot.run(dismissButton, null, composer);
        IconSlot.run(confirmButton, null, composer);
        composer.endNode();
        composer.endRestartGroup();
    }

    public static void bottomSheet(Object onDismissRequest, Object modifier, long a, long b, Object c, Object d,
            boolean e, Object content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1413446604);
        composer.beginNode(modifier instanceof Modifier ? modifier : null).description = "sheet";
        IconSlot.run(content, Scope.COLUMN, composer);
        composer.endNode();
        composer.endRestartGroup();
    }
}
