/*
 * Stand-in for Compose's BasicTextField under the name some files call (Button): a field node
 * showing value that hands typed text to onValueChange, drawn through its decoration box (which
 * gets the inner field as its content).
 */
package unnamed;

public class ButtonCore {
    public static void Button(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
            Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(945255183);
        UiNode node = composer.beginNode(modifier);
        node.value = value;
        if (enabled) node.onValueChange = (kotlin.jvm.functions.Function1) onValueChange;
        kotlin.jvm.functions.Function2<Object, Object, Object> innerField = (c, ch) -> kotlin.Unit.INSTANCE;
        if (decorationBox != null) {
            ((kotlin.jvm.functions.Function3) decorationBox).invoke(innerField, composer, 0);
        }
        composer.endNode();
        composer.endRestartGroup();
    }
}
