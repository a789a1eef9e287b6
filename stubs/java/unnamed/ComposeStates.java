/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class ComposeStates extends MutableStateFactory {
    public static androidx.compose.runtime.SnapshotMutableState stateOf(Object value) {
        return create(value);
    }
}
