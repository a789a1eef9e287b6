/* Stand-in for Compose's Direction of a fill or wrap modifier. */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal,
    Both
}
