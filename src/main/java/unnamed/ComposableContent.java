package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small composable bodies of the settings pages; {@code kind} selects the body. 7 is the Account Security recovery
 * group's footer: the message its key and passkey actions leave in {@link #state} (nothing while it holds none).
 */
public final class ComposableContent implements Function2<Object, Object, Object> {
    public final t23 state;
    public final byte kind;

    public ComposableContent(t23 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Object message = state.getValue();
        if (message != null) ExportStateHelper.emptyMessage(message.toString(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
