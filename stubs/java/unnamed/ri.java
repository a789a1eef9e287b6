/* Stand-in: Compose Material's TopAppBar (see TopBar) under an obfuscated name. */
package unnamed;

public class ri extends TopBar {
    public static void a(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Object scrollBehavior, Composer composer, int changed, int defaults) {
        render(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer,
                changed, defaults);
    }
}
