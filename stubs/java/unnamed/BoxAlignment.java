/* Stand-in: a name of Compose's two-axis Alignment inside a Box (see Bias2D). */
package unnamed;

public interface BoxAlignment extends Alignment {
}
