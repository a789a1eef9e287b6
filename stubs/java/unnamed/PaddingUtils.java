/*
 * Stand-in: Compose pieces under a name some files call: padding (horizontal/vertical, or each edge,
 * a set bit of mask: that side left out) and a material icon (availableIcon, named by its getter).
 */
package unnamed;

public class PaddingUtils {
    private static VectorImage available;

    public static ModifierChain padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    public static ModifierChain paddingEdges(Modifier modifier, float start, float top, float end, float bottom,
            int mask) {
        return PaddingModifier.padding(modifier, start, top, end, bottom, mask);
    }

    public static VectorImage availableIcon() {
        if (available == null) available = new VectorImage("PaddingUtils.availableIcon", java.util.List.of());
        return available;
    }
}
