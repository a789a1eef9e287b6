/* Stand-in: a name of Compose's two-axis Alignment (see Bias2D). */
package unnamed;

public interface Alignment2D extends Alignment {
}
