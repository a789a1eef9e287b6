/* Stand-in: Compose's TextStyle under an obfuscated name (see NodeKey). */
package unnamed;

public final class v15 {
    public final NodeKey style;

    public v15(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, int textAlign,
            long lineHeight, int mask) {
        style = new NodeKey(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, mask);
    }
}
