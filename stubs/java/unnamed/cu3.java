/* Stand-in: Compose's padding modifiers under an obfuscated name (L each side, J symmetric; mask bits: sides left out). */
package unnamed;

public final class cu3 {
    public static ModifierChain L(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifier.padding(modifier, start, top, end, bottom, mask);
    }

    public static ModifierChain J(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, mask);
    }
}
