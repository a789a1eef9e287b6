package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The clicks of the list bar and the settings pages; {@code kind} selects the body. The list bar's
 * clicks open its dialogs through {@link #state}: 8 block (DialogMode.BLOCK), 9 the group's members
 * (true), 10 leave (DialogMode.LEAVE). The settings clicks open a page by pushing its title on the
 * route list in {@link #actionState}: 9 Status, 11 About, 13 Account, 15 Contacts, 16 Blocked;
 * 14 and 28 set their flag (the name editor, the sign-out confirmation). With {@link #content} set
 * it is a composable body that draws that content (ComposeLambda2), and 22 runs {@link #second}
 * on {@link #first} (a menu anchor's click).
 */
public final class ClickAction implements io1, Function2<Object, Object, Object> {
    public final byte kind;
    public t23 state;
    public t23 actionState;
    public Function2 content;
    public Object first;
    public Object second;

    public ClickAction(byte kind) {
        this.kind = kind;
    }

    public ClickAction(t23 actionState, byte kind) {
        this.actionState = actionState;
        this.kind = kind;
    }

    /** Opens the settings page titled {@code title} on top of the current ones. */
    private void open(String title) {
        List routes = new ArrayList((List) actionState.getValue());
        routes.add(title);
        actionState.setValue(routes);
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 8:
                state.setValue(DialogMode.BLOCK);
                break;
            case 9:
                if (state != null) {
                    state.setValue(true);
                } else {
                    open("Status");
                }
                break;
            case 10:
                state.setValue(DialogMode.LEAVE);
                break;
            case 11:
                open("About");
                break;
            case 13:
                open("Account");
                break;
            case 15:
                open("Contacts");
                break;
            case 16:
                open("Blocked");
                break;
            case 22:
                ((Function1) second).invoke(first);
                break;
            default:
                actionState.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
