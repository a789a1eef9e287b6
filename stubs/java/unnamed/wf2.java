/* Stand-in: Compose's LayoutWeightElement under another obfuscated name (see ug2). */
package unnamed;

public final class wf2 extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public wf2(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
