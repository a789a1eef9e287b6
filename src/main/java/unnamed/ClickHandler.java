package unnamed;

import kotlin.Unit;

/**
 * A sheet's or dialog's click handler: it takes its shown state down (when it has one), then runs
 * the callback it wraps. createGroupSafely runs it once a group was made.
 */
public final class ClickHandler implements Task {
    public final byte kind;
    public Task callback;
    public MutableValue state;

    public ClickHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (state != null) {
            state.setValue(false);
        }
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
