/*
 * Answers one of three questions about a ListScrollState, chosen by tag. Tag 0 gives maxIndex, tag
 * 1 gives whether itemIndex is below maxIndex, and any other tag gives whether itemIndex is above
 * zero.
 */
package unnamed;

public final class BoundsCheck implements ActionRunnable {
    public ListScrollState bounds;
    public final byte tag;

    public BoundsCheck(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object check() {
        switch (tag) {
            case 0: {
                return bounds.maxIndex.getValue();
            }
            case 1: {
                return bounds.itemIndex.getValue() < bounds.maxIndex.getValue();
            }
            default: {
                return bounds.itemIndex.getValue() > 0;
            }
        }
    }
}
