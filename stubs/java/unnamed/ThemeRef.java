/* Stand-in for Compose Material's LocalContentColor (Color.Unspecified unless provided). */
package unnamed;

public final class ThemeRef {
    public static final CompositionLocal contentColor = new CompositionLocal(() -> ColorTokens.UNSPECIFIED);
}
