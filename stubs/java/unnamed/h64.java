/* Stand-in: Compose's rowMeasurePolicy under an obfuscated name (see LayoutPolicy). */
package unnamed;

public class h64 {
    public static LayoutPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment, composer, changed);
    }
}
