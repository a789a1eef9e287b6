/*
 * Stand-in for Compose's mutableStateOf and its remembered forms. ComposeStates, Mutables and
 * StateUtils are the other names the files make state by.
 */
package unnamed;

public class MutableStateFactory {
    public static androidx.compose.runtime.SnapshotMutableState create(Object value) {
        return new androidx.compose.runtime.SnapshotMutableState(value);
    }

    /** rememberUpdatedState: one state per call site, given the newest value on each pass. */
    public static androidx.compose.runtime.SnapshotMutableState rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new androidx.compose.runtime.SnapshotMutableState(value);
            composer.updateRememberedValue(state);
        }
        // Read only by effects and handlers, never by the composition: the write recomposes nothing.
        ((androidx.compose.runtime.SnapshotMutableState) state).setUnobserved(value);
        return (androidx.compose.runtime.SnapshotMutableState) state;
    }
}
