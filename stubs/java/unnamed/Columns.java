/* Stand-in: Compose's measure policy factories (see LayoutPolicy) under the name some files call. */
package unnamed;

public class Columns {
    public static LayoutPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment, composer, changed);
    }
}
