/* Stand-in: a name of Compose's MutableState (see SnapshotState). */
package unnamed;

public interface MutableState extends MutableValue {
}
