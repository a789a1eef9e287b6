/* Stand-in: a name of Compose's MutableFloatState (see androidx.compose.runtime.SnapshotMutableState): set is its floatValue setter. */
package unnamed;

public interface ProgressHolder extends MutableValue {
    default void set(float value) {
        setValue(value);
    }
}
