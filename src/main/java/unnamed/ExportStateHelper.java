package unnamed;

/**
 * The settings screens' shared pieces. settingsGroup lays out a group of Setting rows: an optional
 * title, then each row with its title, value and supporting text, then the footer content. A row
 * with onClick runs it when clicked; a row with a checked state flips it through onChecked.
 */
public class ExportStateHelper {
    /** The build's version name (BuildConfig.VERSION_NAME). */
    public static final String VERSION_NAME = "1.0";

    public static String appVersion() {
        return VERSION_NAME;
    }

    public static void settingsGroup(String title, Object subtitle, Setting[] items, Object footer, float topPadding,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1630496211);
        if (title != null) TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131070);
        for (int i = 0; i < items.length; i++) {
            composer.startMovableGroup(-1630496212, i);
            settingRow(items[i], composer);
            composer.endGroup();
        }
        if (footer != null) ((kotlin.jvm.functions.Function2) footer).invoke(composer, 0);
        composer.endReplaceGroup();
    }

    static void settingRow(Setting setting, Composer composer) {
        ModifierElement row = new ModifierElement(ModifierCompanion.INSTANCE);
        if (setting.enabled && setting.onClick != null) {
            row.onClick = setting.onClick;
        } else if (setting.enabled && setting.checked != null && setting.onChecked != null) {
            boolean next = !setting.checked;
            row.onClick = () -> setting.onChecked.invoke(next);
        }
        composer.startNode();
        if (composer.inserting) composer.createNode(null);
        else composer.useNode();
        ComposeSetter.set(null, composer, row);
        composer.currentNode().checked = setting.checked;
        composer.currentNode().image = setting.icon;
        TextComposables.text(setting.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                0, 0, 131070);
        if (setting.value != null) TextComposables.text(setting.value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        if (setting.supporting != null) TextComposables.text(setting.supporting, null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composer.endNode();
    }
}
