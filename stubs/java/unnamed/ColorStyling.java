/* Stand-in for Glance's background(Color) modifier element, from a packed Compose color. */
package unnamed;

public final class ColorStyling {
    public final int argb;

    private ColorStyling(int argb) {
        this.argb = argb;
    }

    /** modifier.background(color): an sRGB Compose color keeps its ARGB in the high 32 bits. */
    public static ImageFlow withColor(ImageFlow modifier, long color) {
        return modifier.transform(new ColorStyling((int) (color >>> 32)));
    }
}
