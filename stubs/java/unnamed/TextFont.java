/* Stand-in for Compose's FontFamily. */
package unnamed;

public record TextFont(String name) implements FontSpec, FontFamilyRef, TypefaceFamily {
}
