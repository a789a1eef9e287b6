/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class Mutables extends MutableStateFactory {
    public static androidx.compose.runtime.SnapshotMutableState mutableOf(Object value) {
        return create(value);
    }
}
