/* Stand-in: a name of Compose's State (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface ObservableState extends androidx.compose.runtime.State<Object> {
}
