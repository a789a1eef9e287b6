/* Stand-in: Compose's LocalDensity under an obfuscated name: the display's density. */
package unnamed;

public final class nk0 {
    public static final CompositionLocal e =
            new CompositionLocal(() -> new oy0(android.content.res.Resources.getSystem().getDisplayMetrics().density));
}
