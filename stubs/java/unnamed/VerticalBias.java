/* Stand-in for Compose's BiasAlignment.Vertical: -1 top, 0 centre, 1 bottom. */
package unnamed;

public record VerticalBias(float bias) implements vt {
}
