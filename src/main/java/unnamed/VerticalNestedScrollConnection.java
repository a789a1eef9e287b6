/*
 * Offsets and velocities arrive packed in a long, with x in the high 32 bits and y in the low 32.
 * Each handler reads only x and returns a packed long or a boxed velocity that tells the caller
 * how much was consumed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

// Nested scroll connection for the anchored state; it only works on the x component of the
// offsets and velocities it receives.
public final class VerticalNestedScrollConnection implements NestedScrollConnection {
    public ScopeOwner anchorState;
    public LayoutDirection layoutDirection;

    @Override
    public final long onPreFling(int source, long consumed, long available) {
        // With source 2, any nonzero x in available cancels the fling by throwing.
        if (source == 2) {
            Orientation orientation = Orientation.Vertical;
            if (Float.intBitsToFloat((int) (available >> 32)) != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        // A settled state consumes nothing.
        if (anchorState.settled) {
            return 0L;
        }
        Orientation orientation = Orientation.Vertical;
        if (Float.intBitsToFloat((int) (available >> 32)) != 0.0f) {
            Orientation orientation2 = Orientation.Vertical;
            return PointerState.copy(available, 0.0f, 1);
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, StateHolder2 watch2) {
        Orientation orientation = Orientation.Vertical;
        // The result is Velocity.copy applied to the whole available velocity.
        return Velocity.box(Velocity.copy(available, 0.0f, 0.0f, 1));
    }

    @Override
    public final long onPreScroll(int source, long available) {
        Orientation orientation = Orientation.Vertical;
        AnchoredState state = anchorState;
        // Only source 1 is reshaped, and only while the state still has a velocity and x is
        // nonzero.
        if (source == 1 && Math.abs(state.getVelocity()) > 1e-06) {
            int xBits = (int) (available >> 32);
            if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0f) {
                AnchorBounds bounds = state.getBounds();
                // Example: velocity 2, size 10, bounds 1 and 3 give start 20 and end 16; because
                // the velocity is positive they swap, and an x of 25 clamps to 20.
                float start = state.getVelocity() * state.getSize();
                float offset = (bounds.lower + bounds.upper) * (-Math.signum(state.getVelocity()));
                float end = start + offset;
                float velocity = state.getVelocity();
                if (velocity > 0.0f) {
                    float swapped = end;
                    end = start;
                    start = swapped;
                }
                float clamped = FloatMath.clamp(Float.intBitsToFloat(xBits), start, end);
                boolean rtl = layoutDirection == LayoutDirection.Rtl;
                FloatSpring decay = state.decay;
                // In left-to-right layouts the decay is applied mirrored, so both directions shape
                // the value symmetrically.
                float x = rtl ? decay.calculate(clamped) : -decay.calculate(-clamped);
                Orientation orientation2 = Orientation.Vertical;
                float y = Float.intBitsToFloat((int) (available & 4294967295L));
                // Packs the new x with the untouched y.
                return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
            }
            return 0L;
        }
        return 0L;
    }
}
