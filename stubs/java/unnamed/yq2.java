/* Stand-in: Compose pieces under an obfuscated name: q, u, v cache composable lambdas (set by their users), G symmetric and F all-round padding. */
package unnamed;

public final class yq2 {
    public static mi0 q;
    public static mi0 u;
    public static mi0 v;

    public static ModifierChain G(Modifier modifier, float horizontal, float vertical) {
        return PaddingModifier.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static ModifierChain F(Modifier modifier, float all) {
        return PaddingModifier.padding(modifier, all, all, all, all, 0);
    }
}
