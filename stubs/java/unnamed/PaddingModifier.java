/* Stand-in for Compose's padding modifiers under a name some files call (a set bit of mask: that side left out). */
package unnamed;

public class PaddingModifier {
    public static ModifierChain padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ModifierElement.chain(modifier).then(new PaddingValues(start, top, end, bottom, true, mask));
    }

    public static ModifierChain paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return ModifierElement.chain(modifier).then(new PaddingValues(horizontal, vertical, horizontal, vertical, true,
                ((mask & 1) != 0 ? 5 : 0) | ((mask & 2) != 0 ? 10 : 0)));
    }
}
