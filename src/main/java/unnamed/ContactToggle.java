package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A friend's row on the settings pages; {@code kind} selects the body. 0 (Blocked) and 1 (Block
 * Contact) pick the friend whose unblock or block the page's confirmation then asks about, by
 * setting {@link #state} to it. 2 (Contacts) opens the friend's own page, "contact:" and its key on
 * the route list in {@link #state}.
 */
public final class ContactToggle implements io1 {
    public final byte kind;
    public final Friend friend;
    public final t23 state;

    public ContactToggle(Friend friend, t23 state, byte kind) {
        this.friend = friend;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 2) {
            List routes = new ArrayList((List) state.getValue());
            routes.add("contact:" + friend.key);
            state.setValue(routes);
        } else {
            state.setValue(friend);
        }
        return Unit.INSTANCE;
    }
}
