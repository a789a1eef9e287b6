/* Stand-in for Compose's EmptyBoxMeasurePolicy: the policy of a Box with no content. */
package unnamed;

public final class SlotDefault implements xs2 {
    public static final SlotDefault DEFAULT = new SlotDefault();

    private SlotDefault() {
    }
}
