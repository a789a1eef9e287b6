/*
 * Stand-in for Compose Material's TopAppBar: a node holding the navigation icon, the title and the
 * actions. ri.a is its obfuscated name.
 */
package unnamed;

public class TopBar {
    public static void render(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Object scrollBehavior, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1906353009);
        composer.beginNode(modifier);
        IconSlot.run(navigationIcon, null, composer);
        IconSlot.run(title, null, composer);
        IconSlot.run(actions, Scope.ROW, composer);
        composer.endNode();
        composer.endRestartGroup();
    }
}
