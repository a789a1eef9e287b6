/*
 * Stand-in for Compose's snapshot state (SnapshotMutableStateImpl and its Int/Long forms): a value
 * whose change has every live composition run again (posted to the main thread). The unnamed
 * names the files read it by (MutableValue, MutableState, StateSlot, MutableStateHolder,
 * t23, on4, w33, ep4, ObservableValue, ObservableState, FloatState, ActionCallback) are
 * interfaces it implements.
 */
package androidx.compose.runtime;

import java.util.Objects;

public class SnapshotMutableState implements MutableIntState, MutableLongState, unnamed.MutableStateHolder,
        unnamed.MutableState, unnamed.t23, unnamed.w33, unnamed.ObservableState, unnamed.FloatState, unnamed.ActionCallback, unnamed.AccountInfo, unnamed.Counter,
        unnamed.ProgressHolder, unnamed.pg3 {
    private volatile Object value;

    public SnapshotMutableState(Object value) {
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
        unnamed.Composer.invalidateAll();
    }

    @Override
    public int getIntValue() {
        return ((Number) value).intValue();
    }

    @Override
    public void setIntValue(int value) {
        setValue(value);
    }

    @Override
    public long getLongValue() {
        return ((Number) value).longValue();
    }

    @Override
    public void setLongValue(long value) {
        setValue(value);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }

    /** A write no composition reads (rememberUpdatedState's): it invalidates nothing. */
    public void setUnobserved(Object value) {
        this.value = value;
    }
}
