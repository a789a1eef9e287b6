/* Stand-in: a name of Compose's Modifier (see Modifier). */
package unnamed;

public interface Modifier2 extends Modifier {
}
