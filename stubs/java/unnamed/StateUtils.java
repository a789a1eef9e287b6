/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class StateUtils extends MutableStateFactory {
    public static androidx.compose.runtime.SnapshotMutableState mutableState(Object value) {
        return create(value);
    }
}
