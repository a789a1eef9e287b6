/* Stand-in for Compose's WindowInsets: the space system bars take on each side (the host shows none). */
package unnamed;

public record Insets(int left, int top, int right, int bottom) {
    public static final Insets NONE = new Insets(0, 0, 0, 0);
}
