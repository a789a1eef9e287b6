/* Stand-in: a clickable row (see Buttons.clickableRow) and the row measure policy (see LayoutPolicy) under the name some files call. */
package unnamed;

public class Rows extends Buttons {
    public static LayoutPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment, composer, changed);
    }
}
