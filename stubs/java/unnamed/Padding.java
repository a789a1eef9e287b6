/* Stand-in: Compose's padding modifiers under a name some files call (a set bit of mask: that side left out). */
package unnamed;

public class Padding {
    /**
     * Negative values are kept here, whereas Compose's padding throws IllegalArgumentException for
     * negative padding.
     */
    public static ModifierChain padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifier.padding(modifier, start, top, end, bottom, mask);
    }

    public static ModifierChain only(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifier.padding(modifier, start, top, end, bottom, mask);
    }

    public static ModifierChain paddingAll(Modifier modifier, float all) {
        return PaddingModifier.padding(modifier, all, all, all, all, 0);
    }

    public static ModifierChain paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    public static ModifierChain horizontal(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    public static ModifierChain pad(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, mask);
    }
}
