/* Stand-in: a name of Compose's MutableIntState (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface LifecycleHolder extends androidx.compose.runtime.MutableIntState {
}
