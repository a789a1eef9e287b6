/* Stand-in: Compose's FontFamily.Default under a name some files read it by. */
package unnamed;

public final class FontFamilies {
    public static final TextFont DEFAULT = TextFonts.DEFAULT;
}
