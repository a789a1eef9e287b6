/* Stand-in: Compose's ColumnMeasurePolicy under an obfuscated name (see LayoutPolicy); a makes one. */
package unnamed;

public class kg0 {
    public static LayoutPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment, composer, changed);
    }
}
