/* Stand-in for Compose's FontFamily.Default. */
package unnamed;

public class TextFonts {
    public static final TextFont DEFAULT = new TextFont("Default");
}
