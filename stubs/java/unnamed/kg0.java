/* Stand-in: Compose's ColumnMeasurePolicy under an obfuscated name (see LayoutPolicy); a makes one. */
package unnamed;

public interface kg0 extends MeasurePolicy {
    static LayoutPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment, composer, changed);
    }
}
