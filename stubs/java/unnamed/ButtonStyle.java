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

    /**
     * Room's DBUtil.performBlocking as WorkManager's reset calls it: runs the step on the database,
     * inside one transaction when inTransaction is set, and returns its result.
     */
    public static Object runInTransaction(androidx.work.impl.WorkDatabase database, boolean readOnly,
            boolean inTransaction, SystemJobHook step) {
        if (!inTransaction) {
            return step.run(database);
        }
        database.beginTransaction();
        try {
            Object result = step.run(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The problem banner's button labels (app lambdas, in ButtonContents): clear, and retry. */
    public static final IconSlot errorContent = ButtonContents.errorContent;
    public static final IconSlot defaultContent = ButtonContents.primaryContent;
}
