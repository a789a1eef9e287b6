/* Stand-in: Compose's weight modifier in a Row or Column under a name some files call (see ug2). */
package unnamed;

public class RowWeights {
    public static ModifierChain weight(Modifier modifier, float weight) {
        return ModifierElement.chain(modifier).then(new ug2(weight, true));
    }
}
