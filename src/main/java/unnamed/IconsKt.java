package unnamed;

/** The settings list (see ExportStateHelper.settingsGroup) and the version, as the About screen calls them. */
public class IconsKt extends ExportStateHelper {
    public static String versionName() {
        return appVersion();
    }

    public static void settingsList(String title, Object subtitle, Setting[] items, Object footer, float topPadding,
            Composer composer, int changed, int defaults) {
        settingsGroup(title, subtitle, items, footer, topPadding, composer, changed, defaults);
    }
}
