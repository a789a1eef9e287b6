/* Stand-in: Compose's columnMeasurePolicy under an obfuscated name (see LayoutPolicy). */
package unnamed;

public final class jg0 {
    public static LayoutPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment, composer, changed);
    }
}
