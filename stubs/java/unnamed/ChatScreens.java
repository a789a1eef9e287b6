/* Stand-in: Compose Material's ModalBottomSheet (see Dialogs.bottomSheet) under a name some files call. */
package unnamed;

public class ChatScreens extends Dialogs {
    public static void contactList(Object onDismissRequest, Object modifier, long a, long b, Object c, Object d,
            boolean e, Object content, Composer composer, int changed, int defaults) {
        bottomSheet(onDismissRequest, modifier, a, b, c, d, e, content, composer, changed, defaults);
    }
}
