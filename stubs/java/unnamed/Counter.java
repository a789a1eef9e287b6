/* Stand-in: a name of Compose's MutableIntState (see androidx.compose.runtime.SnapshotMutableState). */
package unnamed;

/**
 * Adds get and set aliases for intValue.
 */
public interface Counter extends androidx.compose.runtime.MutableIntState {
    default int getCount() {
        return getIntValue();
    }

    default void setCount(int count) {
        setIntValue(count);
    }

    default int get() {
        return getIntValue();
    }

    default void set(int count) {
        setIntValue(count);
    }
}
