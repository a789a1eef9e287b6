/* Stand-in: a name the files make Compose state by (see MutableStateFactory). */
package unnamed;

public class Mutables extends MutableStateFactory {
    public static SnapshotState mutableOf(Object value) {
        return create(value);
    }
}
