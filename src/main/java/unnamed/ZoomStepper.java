/*
 * Maps values for a zoom sheet by mode. Mode 0 reports the current scale. The other modes set a
 * layer's scale from how far the drag offset falls short of its maximum: mode 1 enlarges by that
 * overshoot relative to the layer height, and the last mode applies the inverse, both with the
 * origin packed from 0.5 and 0.
 */
package unnamed;

import kotlin.Unit;

public final class ZoomStepper implements ValueMapper {
    public ZoomSheetState zoomState;
    public final byte mode;

    public ZoomStepper(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        byte currentMode = mode;
        Unit unit = Unit.INSTANCE;
        float zoom = 1.0f;
        ZoomSheetState state = zoomState;
        switch (currentMode) {
            // Ignores the input value apart from rejecting null and returns the scale source's
            // current value.
            case 0: {
                ((Float) obj).getClass();
                return Float.valueOf(((Number) state.scaleSource.invoke()).floatValue());
            }
            case 1: {
                LayerScope target = (LayerScope) obj;
                DragState dragState = state.dragState;
                float current = dragState.offset.floatValue();
                float limit = dragState.limits().maxValue();
                float overshoot;
                // Overshoot is the distance below the drag limit, or 0 once the offset reaches it,
                // which leaves the scale at 1.
                if (current < limit) {
                    overshoot = limit - current;
                } else {
                    overshoot = 0.0f;
                }
                // The lower 32 bits of the packed size hold the height.
                target.setScale(overshoot > 0.0f
                        ? (Float.intBitsToFloat((int) (target.size & 0xffffffffL)) + overshoot)
                        / Float.intBitsToFloat((int) (target.size & 0xffffffffL)) : zoom);
                target.setOrigin(ListFilters.pack(0.5f, 0.0f));
                return unit;
            }
            default: {
                LayerScope target = (LayerScope) obj;
                DragState dragState = state.dragState;
                float current = dragState.offset.floatValue();
                float limit = dragState.limits().maxValue();
                float overshoot;
                if (current < limit) {
                    overshoot = limit - current;
                } else {
                    overshoot = 0.0f;
                }
                // Inverse of mode 1: height 200 with overshoot 50 gives 1.25 in mode 1 and 0.8
                // here.
                target.setScale(overshoot > 0.0f
                        ? 1.0f / ((Float.intBitsToFloat((int) (target.size & 0xffffffffL)) + overshoot)
                        / Float.intBitsToFloat((int) (target.size & 0xffffffffL))) : zoom);
                target.setOrigin(ListFilters.pack(0.5f, 0.0f));
                return unit;
            }
        }
    }
}
