/*
 * Stand-in: Compose's size modifiers under an obfuscated name: a the empty modifier, c fillMaxSize,
 * l size (square), p width.
 */
package unnamed;

public final class vj4 {
    public static final jz2 a = jz2.a;
    public static final OrientedAlignment c = new OrientedAlignment(Orientation.Both);

    public static ModifierChain l(Modifier modifier, float size) {
        FloatPair pair = new FloatPair();
        pair.width = size;
        pair.height = size;
        return ModifierElement.chain(modifier).then(pair);
    }

    public static ModifierChain p(Modifier modifier, float width) {
        FloatPair pair = new FloatPair();
        pair.width = width;
        return ModifierElement.chain(modifier).then(pair);
    }
}
