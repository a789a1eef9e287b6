package unnamed;

/**
 * How enableEdgeToEdge colours one system bar: the scrim over light content, the scrim over dark
 * content, the night mode it forces (1 light, 2 dark, anything else the system's) and, for the
 * system's, what tells whether it is dark now.
 */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final DarkModeChecker detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeChecker detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public boolean isDark(android.content.res.Resources resources) {
        if (nightMode == 2) return true;
        if (nightMode == 1) return false;
        return (Boolean) detectDarkMode.invoke(resources);
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
