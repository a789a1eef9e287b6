/* Stand-in: Compose's Alignment.Horizontal under an obfuscated name (see Bias2D, VerticalBias, HorizontalBias). */
package unnamed;

public interface st extends Alignment {
}
