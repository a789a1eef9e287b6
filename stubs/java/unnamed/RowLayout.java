/* Stand-in: Compose's measure policy factories (see LayoutPolicy) under the name some files call. */
package unnamed;

public class RowLayout {
    public static LayoutPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment, composer, changed);
    }
}
