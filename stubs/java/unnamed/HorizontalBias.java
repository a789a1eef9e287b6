/* Stand-in for Compose's BiasAlignment.Horizontal: -1 start, 0 centre, 1 end. */
package unnamed;

public record HorizontalBias(float bias) implements st, HorizontalAlign {
}
