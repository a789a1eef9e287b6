/*
 * Adds no behavior; it only forwards parent and value to wm2.
 */
package unnamed;

public final class FixedWrapper extends wm2 {
    public FixedWrapper(xm2 parent, g83 value) {
        super(parent, value);
    }
}
