/* Stand-in: Compose's TextStyle under another readable name (see NodeKey). */
package unnamed;

public final class TextStyleSpec extends NodeKey {
    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int mask) {
        super(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, mask);
    }

    public static TextStyleSpec copy(NodeKey base, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object textAlign, int mask) {
        NodeKey c = NodeKey.copy(base, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, mask);
        return new TextStyleSpec(c.color, c.fontSize, c.fontWeight, c.fontFamily, c.letterSpacing, c.textAlign,
                c.lineHeight, 0);
    }
}
