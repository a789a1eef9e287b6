/*
 * Compose pieces the files reach under this name: LaunchedEffect with two keys (runEffect),
 * rememberCoroutineScope (rememberScope) and clickable (buttonClickable; bit 2 of defaults: enabled
 * left out, true). See Effects and ClickableModifier.
 */
package unnamed;

public class ButtonStyle {
    public static void runEffect(Object key1, Object key2, Object block, Composer composer) {
        Effects.launched(new Object[] {key1, key2}, block, composer);
    }

    public static kotlinx.coroutines.CoroutineScope rememberScope(Composer composer) {
        return Effects.rememberScope(composer);
    }

    public static ModifierChain buttonClickable(Modifier modifier, Object interactionSource, Object indication,
            boolean enabled, Object onClickLabel, Object role, Object onClick, int defaults) {
        return ClickableModifier.clickable(modifier, (defaults & 4) != 0 || enabled, onClick);
    }
}
