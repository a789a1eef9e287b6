/* Stand-in for Material3's theme composition local (LocalMaterialTheme): the default theme unless provided. */
package unnamed;

public final class ThemeLocals {
    public static final CompositionLocal CURRENT = new CompositionLocal(() -> ThemeValues.DEFAULT);
    public static final CompositionLocal THEME = CURRENT;
    public static final CompositionLocal current = CURRENT;
    public static final CompositionLocal localTheme = CURRENT;
}
