/*
 * Stand-in: Compose Material3's theme (MaterialTheme's colour scheme, typography and shapes) under
 * an obfuscated name (a colours, b and c text styles), as the composition local er2.a (is2.a) provides it; gs2 is its other name and
 * the one made. The stand-in draws nothing, so colours are unspecified and the text styles default.
 */
package unnamed;

public class cr2 {
    public final ThemeColors a = new ThemeColors();
    public final ThemeTypography b = new ThemeTypography();
    public final ThemeTextStyles c = new ThemeTextStyles();

    /** The colours the files read (fields by their obfuscated names). */
    public static final class ThemeColors {
        public final long w = ColorTokens.UNSPECIFIED;
        public final long D = ColorTokens.UNSPECIFIED;
    }

    /** The text styles the files read. */
    public static final class ThemeTypography {
        public final NodeKey f = new NodeKey(0L, 0L, null, null, 0L, 0, 0L, -1);
        public final NodeKey g = new NodeKey(0L, 0L, null, null, 0L, 0, 0L, -1);
    }

    /** More text styles the files read. */
    public static final class ThemeTextStyles {
        public final NodeKey d = new NodeKey(0L, 0L, null, null, 0L, 0, 0L, -1);
    }
}
