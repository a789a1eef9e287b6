/* Stand-in: Compose Material's TextField (see UiBuilders) under a name some files call. */
package unnamed;

public class d82 extends UiBuilders {
    public static void c(String value, Object onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leading, Object keyboard, Object actions, boolean singleLine,
            int maxLines, int minLines, Object shape, Object colors, Composer composer, int changed, int defaults) {
        textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leading, keyboard, actions,
                singleLine, maxLines, minLines, shape, colors, composer, changed, defaults);
    }
}
