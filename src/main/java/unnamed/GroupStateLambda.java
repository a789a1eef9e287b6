package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable body reading the app state; kind 3 is your own row's avatar in a group: your name's initial. */
public final class GroupStateLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public MutableState state;

    public GroupStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String name = ((AppState) state.getValue()).username;
        String initial = name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        TextComposables.text(initial, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
