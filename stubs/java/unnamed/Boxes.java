/* Stand-in: Compose's measure policy factories (see LayoutPolicy) under the name some files call. */
package unnamed;

public class Boxes {
    public static LayoutPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.box(alignment, propagateMinConstraints);
    }
}
