/* Stand-in: Compose's size modifiers under an obfuscated name: a fillMaxWidth, c fillMaxSize, e height, h width. */
package unnamed;

public final class ei4 {
    public static final OrientedAlignment a = new OrientedAlignment(Orientation.Horizontal);
    public static final OrientedAlignment c = new OrientedAlignment(Orientation.Both);

    public static ModifierChain e(Modifier modifier, float height) {
        FloatPair size = new FloatPair();
        size.height = height;
        return ModifierElement.chain(modifier).then(size);
    }

    public static ModifierChain h(float width) {
        FloatPair size = new FloatPair();
        size.width = width;
        return size;
    }
}
