/* Stand-in: Compose Material's AlertDialog (see Dialogs) under a name some files call. */
package unnamed;

public class AlertBox extends Dialogs {
    public static void show(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton,
            Object icon, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, Object properties, Composer composer, int changed, int defaults) {
        alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
                iconColor, titleColor, textColor, properties, composer, changed, defaults);
    }
}
