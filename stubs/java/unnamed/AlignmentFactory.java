/* Stand-in for Compose's WrapContentElement factories (wrapContentSize/Width/Height). */
package unnamed;

public class AlignmentFactory {
    public static AlignmentSpec ofBoth(Object alignment) {
        return new AlignmentSpec(Orientation.Both, alignment);
    }

    public static AlignmentSpec ofHorizontal(Object alignment) {
        return new AlignmentSpec(Orientation.Horizontal, alignment);
    }

    public static AlignmentSpec ofVertical(Object alignment) {
        return new AlignmentSpec(Orientation.Vertical, alignment);
    }
}
