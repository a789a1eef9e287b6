/*
 * Stand-in for Compose's mutableStateOf and its remembered forms. ComposeStates, Mutables and
 * StateUtils are the other names the files make state by.
 */
package unnamed;

public class MutableStateFactory {
    public static SnapshotState create(Object value) {
        return new SnapshotState(value);
    }

    /** rememberUpdatedState: one state per call site, given the newest value on each pass. */
    public static SnapshotState rememberUpdated(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new SnapshotState(value);
            composer.updateRememberedValue(state);
        }
        ((SnapshotState) state).setValue(value);
        return (SnapshotState) state;
    }
}
