/* Stand-in: Compose's Alignment.Vertical under an obfuscated name (see Bias2D, VerticalBias, HorizontalBias). */
package unnamed;

public interface vt extends Alignment {
}
