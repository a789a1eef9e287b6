/* Stand-in: a name of Compose's State (an animated float's value) (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface FloatState extends androidx.compose.runtime.State<Object> {
}
