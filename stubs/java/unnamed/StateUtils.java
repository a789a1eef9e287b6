/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class StateUtils extends MutableStateFactory {
    public static SnapshotState mutableState(Object value) {
        return create(value);
    }
}
