/* Stand-in: a name of Compose's fill modifier (see OrientedAlignment). */
package unnamed;

public interface FillModifier extends ModifierChain {
}
