/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class MutableStates extends MutableStateFactory {
    public static androidx.compose.runtime.SnapshotMutableState of(Object value) {
        return create(value);
    }
}
