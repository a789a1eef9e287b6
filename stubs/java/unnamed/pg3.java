/* Stand-in: a name of Compose's MutableIntState (see androidx.compose.runtime.SnapshotMutableState): h reads, i sets the int value. */
package unnamed;

public interface pg3 extends LifecycleHolder {
    default int h() {
        return getIntValue();
    }

    default void i(int value) {
        setIntValue(value);
    }
}
