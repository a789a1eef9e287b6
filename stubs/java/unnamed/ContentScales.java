/* Stand-in for Compose's ContentScale values. */
package unnamed;

public enum ContentScales {
    CROP,
    FIT,
    FILL_BOUNDS,
    INSIDE
}
