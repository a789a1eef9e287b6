/*
 * Evaluates one of two functions over layoutState, chosen by kind: kind 1 scrolls by a packed
 * pointer offset, passing layoutState.min and max along, and any other kind reports whether
 * scrolling is possible.
 */
package unnamed;

public final class FlagEvaluator implements Text {
    public final byte kind;
    public LayoutState layoutState;

    public FlagEvaluator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Kinds other than 1 measure the axis distance at offset zero. A negative distance asks
        // canScrollBackward, a positive one asks canScrollForward, and exactly zero answers false.
        switch (kind) {
            case 0: {
                float distance = layoutState.axisDistance(Offsets.of(0L));
                return distance < 0
                        ? layoutState.scrollableState.canScrollBackward() :
                        (distance > 0
                                ? layoutState.scrollableState.canScrollForward()
                                : Boolean.valueOf(false));
            }
            case 1: {
                PointerOffset offset = (PointerOffset) input;
                return PointerOffset.boxed(layoutState.scrollBy(layoutState.min, offset.packedValue, layoutState.max));
            }
            default: {
                float distance = layoutState.axisDistance(Offsets.of(0L));
                return distance < 0
                        ? layoutState.scrollableState.canScrollBackward() :
                        (distance > 0
                                ? layoutState.scrollableState.canScrollForward()
                                : Boolean.valueOf(false));
            }
        }
    }
}
