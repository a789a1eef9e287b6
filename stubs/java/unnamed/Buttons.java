/*
 * Stand-in for Compose Material's Button (and TextButton, OutlinedButton ...): a node that runs
 * onClick when clicked, holding its content. A bit set in defaults means the argument at that
 * place was left out (bit 2: enabled, true). Chat, l82 and ButtonsRow extend it under the names
 * the files call; clickableRow is the form that takes the content first (ListItem-like rows).
 */
package unnamed;

public class Buttons {
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2039489427);
        boolean on = (defaults & 4) != 0 || enabled;
        ModifierElement link = new ModifierElement(modifier instanceof Modifier m ? m : ModifierCompanion.INSTANCE);
        if (on) link.onClick = (kotlin.jvm.functions.Function0) onClick;
        composer.beginNode(link);
        IconSlot.run(content, Scope.ROW, composer);
        composer.endNode();
        composer.endRestartGroup();
    }

    public static void clickableRow(int changed, int defaults, Object content, Object onClick, Composer composer,
            Object modifier, Object leading, Object trailing, boolean selected) {
        button(onClick, modifier, true, null, null, null, content, composer, changed, 4);
    }
}
