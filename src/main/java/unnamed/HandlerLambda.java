package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable body with a click handler; kind 0 is a screen's close button, which runs the handler. */
public final class HandlerLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public ClickHandler handler;

    public HandlerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ModifierElement button = new ModifierElement(ModifierCompanion.INSTANCE);
        button.onClick = handler;
        TextComposables.text("\u2715", button, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
