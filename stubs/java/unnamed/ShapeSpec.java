/* Stand-in for Compose's Shape: the outline something is drawn and clipped in. */
package unnamed;

public interface ShapeSpec {
}
