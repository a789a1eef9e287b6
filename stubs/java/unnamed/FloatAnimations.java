/*
 * Stand-in for Compose's animateFloatAsState: the stand-in shows no frames, so the state holds the
 * target value at once (one state per call site).
 */
package unnamed;

public class FloatAnimations {
    public static FloatState animateFloat(float target, Object spec, String label, Composer composer, int changed) {
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new androidx.compose.runtime.SnapshotMutableState(target);
            composer.updateRememberedValue(state);
        }
        ((androidx.compose.runtime.SnapshotMutableState) state).setValue(target);
        return (FloatState) state;
    }
}
