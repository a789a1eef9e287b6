/* Stand-in: Compose's two-axis Alignment under an obfuscated name (see Bias2D, VerticalBias, HorizontalBias). */
package unnamed;

public interface ut extends Alignment {
}
