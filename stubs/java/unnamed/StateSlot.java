/* Stand-in: Compose's MutableState as a property delegate (see androidx.compose.runtime.SnapshotMutableState); the owner is not needed. */
package unnamed;

public interface StateSlot extends MutableValue {
    default void setValue(Object owner, Object value) {
        setValue(value);
    }
}
