/* Stand-in for Compose's BoxChildData modifier (Modifier.align / matchParentSize in a Box). */
package unnamed;

public final class BoxAlignData extends ModifierElement {
    public final Object alignment;
    public final boolean matchParentSize;

    public BoxAlignData(Object alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
