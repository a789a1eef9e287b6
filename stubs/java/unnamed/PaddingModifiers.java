/* Stand-in for Compose's padding modifier: the stand-in lays nothing out, so the chain is given back. */
package unnamed;

public class PaddingModifiers {
    public static ModifierChain padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ModifierElement.chain(modifier);
    }

    public static ModifierChain padding(Modifier modifier, float all) {
        return ModifierElement.chain(modifier);
    }
}
