/* Stand-in for Compose's WindowInsets.systemBars / safeDrawing: the host shows no system bars. */
package unnamed;

public class InsetsDefaults {
    public static Insets current(Composer composer) {
        return Insets.NONE;
    }
}
