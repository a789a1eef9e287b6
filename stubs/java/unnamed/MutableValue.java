/* Stand-in: a name of Compose's MutableState (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface MutableValue extends androidx.compose.runtime.MutableState<Object>, ObservableValue {
}
