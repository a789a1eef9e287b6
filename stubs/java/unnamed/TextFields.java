/*
 * Stand-in for Compose's BasicTextField taking a TextFieldValue (EditableTextState): a field node
 * showing its text; typed text reaches onValueChange as a new value. The decoration box draws the
 * rest (label, placeholder) around the inner field.
 */
package unnamed;

public class TextFields {
    public static void basicTextField(EditableTextState value, Object onValueChange, Object modifier, boolean enabledFlag,
            boolean readOnly, Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object visualTransformation, Object onTextLayout, Object cursorBrush,
            Object decorationBox, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1201131286);
        UiNode node = composer.beginNode(modifier);
        node.value = value.text();
        if (!readOnly) {
            kotlin.jvm.functions.Function1 change = (kotlin.jvm.functions.Function1) onValueChange;
            node.onValueChange = typed -> change.invoke(new EditableTextState((String) typed));
        }
        // Bit 0 of the mask set: no Done action was given.
        if (keyboardActions instanceof KeyboardHandlers k && (k.mask() & 1) == 0) {
            node.onDone = (kotlin.jvm.functions.Function1) k.onDone();
        }
        kotlin.jvm.functions.Function2<Object, Object, Object> innerField = (c, ch) -> kotlin.Unit.INSTANCE;
        if (decorationBox != null) ((kotlin.jvm.functions.Function3) decorationBox).invoke(innerField, composer, 0);
        composer.endNode();
        composer.endRestartGroup();
    }
}
