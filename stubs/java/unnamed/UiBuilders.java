/*
 * Stand-in for Compose Material's TextField / OutlinedTextField: a node showing value that hands
 * typed text to onValueChange, with its label and placeholder content inside it. Bit 3 of
 * defaults means enabled was left out (true). FloatMath and d82 call the shorter form.
 */
package unnamed;

public class UiBuilders {
    public static void textField(String value, Object onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leading, Object trailing, Object prefix, Object suffix,
            boolean singleLine, int maxLines, int minLines, Object style, Object colors, Composer composer, int changed,
            int changed1, int defaults) {
        field(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, label, placeholder, null, composer);
    }

    public static void textField(String value, Object onValueChange, Object modifier, boolean enabled, Object readOnly,
            Object label, Object placeholder, Object leading, Object keyboard, Object actions, boolean singleLine,
            int maxLines, int minLines, Object shape, Object colors, Composer composer, int changed, int defaults) {
        field(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, label, placeholder, actions, composer);
    }

    static void field(String value, Object onValueChange, Object modifier, boolean enabled, Object label,
            Object placeholder, Object actions, Composer composer) {
        composer.startReplaceGroup(-1922450045);
        UiNode node = composer.beginNode(modifier);
        node.value = value;
        if (enabled) node.onValueChange = (kotlin.jvm.functions.Function1) onValueChange;
        // The keyboard's action key runs the handler given (Done, else Go, else Next).
        if (enabled && actions instanceof KeyboardHandlers k) {
            node.onDone = (kotlin.jvm.functions.Function1) (k.onDone() != null ? k.onDone() : k.onGo() != null ? k.onGo() : k.onNext());
        }
        IconSlot.run(label, null, composer);
        if (value == null || value.isEmpty()) IconSlot.run(placeholder, null, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
