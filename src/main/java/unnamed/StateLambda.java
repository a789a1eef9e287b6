package unnamed;

import kotlin.Unit;

/** A value-change handler; kind 9 puts a field's typed text in its state. */
public final class StateLambda implements ActionFunction {
    public final byte kind;
    public MutableState state;

    public StateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
