/*
 * Stand-in for Compose's TextStyle: colour, font size, weight, family, letter spacing, alignment,
 * line height. A set bit of mask means that value was left out (unspecified). Text keeps it only.
 * TextStyleSpec is its other readable name.
 */
package unnamed;

public class NodeKey implements a44 {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontFamily;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;
    /** The style's SpanStyle part (its font size). */
    public final KeePassKdfInfo spanStyle;

    public NodeKey(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, int textAlign,
            long lineHeight, int mask) {
        this.color = (mask & 1) != 0 ? ColorTokens.UNSPECIFIED : color;
        this.fontSize = (mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = (mask & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = (mask & 0x20000) != 0 ? TextUnits.UNSPECIFIED : lineHeight;
        this.spanStyle = new KeePassKdfInfo(this.fontSize);
    }

    /** TextStyle.copy: the values whose mask bit is clear replace the base's. */
    public static NodeKey copy(NodeKey base, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return new NodeKey((mask & 1) != 0 ? base.color : color, (mask & 2) != 0 ? base.fontSize : fontSize,
                (mask & 4) != 0 ? base.fontWeight : fontWeight, (mask & 8) != 0 ? base.fontFamily : fontFamily,
                (mask & 0x10) != 0 ? base.letterSpacing : letterSpacing,
                (mask & 0x40) != 0 || !(textAlign instanceof Integer a) ? base.textAlign : a,
                (mask & 0x20) != 0 ? base.lineHeight : lineHeight, 0);
    }
}
