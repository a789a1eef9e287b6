package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The profile footer's page links (SettingsDetailContent, kind 1): opens the settings page whose
 * title it is given, on top of the route list in {@link #actionState}.
 */
public final class BlockAction implements ko1 {
    public final byte kind;
    public final t23 actionState;

    public BlockAction(t23 actionState, byte kind) {
        this.actionState = actionState;
        this.kind = kind;
    }

    @Override
    public final Object c(Object title) {
        List routes = new ArrayList((List) actionState.getValue());
        routes.add(title);
        actionState.setValue(routes);
        return Unit.INSTANCE;
    }
}
