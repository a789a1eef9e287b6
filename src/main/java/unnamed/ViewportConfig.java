/*
 * Immutable viewport size with a clip flag; DEFAULT is zero width and height without clipping.
 */
package unnamed;

public final class ViewportConfig {
    public static final ViewportConfig DEFAULT = new ViewportConfig(0, 0, false);
    public final boolean clip;
    public final int width;

    public ViewportConfig(int width, int height, boolean clip) {
        this.clip = clip;
        this.width = width;
        this.height = height;
    }

    public final int height;
}
