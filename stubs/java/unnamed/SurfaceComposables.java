/*
 * Stand-in for Compose Material's Surface: a node holding its content (shape, colours and
 * elevation draw nothing here). du4 is its obfuscated name.
 */
package unnamed;

public class SurfaceComposables {
    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-513881741);
        composer.beginNode(modifier);
        IconSlot.run(content, Scope.BOX, composer);
        composer.endNode();
        composer.endRestartGroup();
    }
}
