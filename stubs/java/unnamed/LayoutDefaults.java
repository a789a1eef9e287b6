/* Stand-in: Compose's arrangements (see Arrangement) and progress indicator under the name some files call. */
package unnamed;

public class LayoutDefaults {
    public static final Arrangement top = Arrangement.TOP;

    /** Compose Material's CircularProgressIndicator: a node marked "progress". */
    public static void progressIndicator(Object modifier, long color, Object strokeCap, Composer composer, int changed) {
        UiNode node = composer.emit();
        node.setModifier(modifier);
        node.description = "progress";
    }
}
