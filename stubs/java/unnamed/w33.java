/* Stand-in: a name of Compose's MutableState (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

public interface w33 extends ep4 {
}
