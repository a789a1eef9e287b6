/* Stand-in: a name of Compose's State (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface ObservableValue extends androidx.compose.runtime.State<Object> {
}
