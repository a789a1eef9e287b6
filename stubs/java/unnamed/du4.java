/* Stand-in: Compose Material's Surface (see SurfaceComposables) under an obfuscated name. */
package unnamed;

public class du4 extends SurfaceComposables {
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
