/* Stand-in: Compose's measure policy factories (see LayoutPolicy) under the name some files call. */
package unnamed;

public class BoxLayout {
    public static LayoutPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.box(alignment, propagateMinConstraints);
    }
}
