package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Setters the settings pages hand their sections (SettingsDetailContent); {@code kind} selects one.
 * 14 keeps the support message being typed, 17 the support thread as the view loads it (both in
 * {@link #captured}); 15 opens the page the Status section names, on the route list in
 * {@link #captured}.
 */
public final class ContactsListState implements ko1 {
    public final byte kind;
    public t23 captured;

    public ContactsListState(byte kind) {
        this.kind = kind;
    }

    public ContactsListState(t23 captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object c(Object value) {
        if (kind == 15) {
            List routes = new ArrayList((List) captured.getValue());
            routes.add(value);
            captured.setValue(routes);
        } else {
            captured.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
