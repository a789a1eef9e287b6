/* Stand-in: a name of Compose's Modifier (see Modifier). */
package unnamed;

public interface UiModifier extends Modifier2 {
}
