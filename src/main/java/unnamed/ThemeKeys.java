package unnamed;

/** The composition local the screens read the app theme from; the light theme unless one is provided. */
public final class ThemeKeys {
    public static final CompositionLocal THEME = new CompositionLocal(() -> AppTheme.LIGHT);
}
