/* Compose's SideEffect (see Effects), clickable and combinedClickable under the name some files call. */
package unnamed;

public class UiHelpers {
    public static void sideEffect(Object effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    /** Compose's clickable (bit 2 of defaults: enabled left out, true). */
    public static ModifierChain clickable(Modifier modifier, Object interactionSource, Object indication,
            boolean enabled, String onClickLabel, Object role, Object onClick, int defaults) {
        return ClickableModifier.clickable(modifier, (defaults & 4) != 0 || enabled, onClick);
    }

    /** Compose's combinedClickable: a click and a long click (bit 2 of defaults: enabled left out, true). */
    public static ModifierChain combinedClickable(Modifier modifier, Object interactionSource, Object indication,
            boolean enabled, String onClickLabel, Object role, String onLongClickLabel, Object onLongClick,
            Object onClick, int defaults) {
        ModifierElement link = new ModifierElement(modifier);
        if ((defaults & 4) != 0 || enabled) {
            link.onClick = (kotlin.jvm.functions.Function0) onClick;
            link.onLongClick = (kotlin.jvm.functions.Function0) onLongClick;
        }
        return link;
    }

    /** Compose's LaunchedEffect(key) { block } (see Effects). */
    public static void launchedEffect(Object block, Composer composer, Object key) {
        Effects.launched(new Object[] {key}, block, composer);
    }

    /** Compose's LaunchedEffect(key1, key2, key3) { block }. */
    public static void launchedEffect3(Object key1, Object key2, Object key3, Object block, Composer composer) {
        Effects.launched(new Object[] {key1, key2, key3}, block, composer);
    }
}
