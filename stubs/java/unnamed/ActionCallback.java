/* Stand-in: a name of Compose's MutableState (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface ActionCallback extends MutableValue {
}
