/* Stand-in for Compose's LayoutWeightElement (Modifier.weight in a Row or Column; layout ignored). */
package unnamed;

public final class ug2 extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public ug2(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
