package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A settings button that opens a page (SettingsDetailContent): 16 "Delete Account" from Account,
 * 27 "Block Contact" from Blocked; the title goes on the route list in {@link #actionState}.
 */
public final class ItemClick implements io1 {
    public final byte kind;
    public final t23 actionState;

    public ItemClick(t23 actionState, byte kind) {
        this.actionState = actionState;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        List routes = new ArrayList((List) actionState.getValue());
        routes.add(kind == 16 ? "Delete Account" : "Block Contact");
        actionState.setValue(routes);
        return Unit.INSTANCE;
    }
}
