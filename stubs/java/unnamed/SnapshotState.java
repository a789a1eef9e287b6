/*
 * Stand-in for Compose's snapshot state (mutableStateOf): a value whose change has every live
 * composition run again, posted to the main thread. The names the files read it by
 * (MutableValue, MutableState, StateSlot, MutableStateHolder) are interfaces it implements; the
 * factories they call (MutableStateFactory, ComposeStates, Mutables, StateUtils) make it.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotState implements MutableStateHolder, MutableState {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        Composer.invalidateAll();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
