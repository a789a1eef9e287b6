package unnamed;

import kotlin.Unit;

/**
 * The list bar's item clicks; {@code kind} selects the body. 9 removes the friend {@link #second}
 * through the controller {@link #first} (on its actions, as DeleteConnection) and then runs
 * {@link #third}, the bar's onRemoved. 10 opens the rename dialog for the group {@link #first}:
 * the name field {@link #second} starts from its name and {@link #third} shows DialogMode.RENAME.
 */
public final class ItemAction implements io1 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public ItemAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 9: {
                Friend friend = (Friend) second;
                ((AccountRecovery) first).sendAction(new DeleteConnection(friend, null, (byte) 8));
                ((io1) third).a();
                break;
            }
            default: {
                Friend group = (Friend) first;
                ((t23) second).setValue(group.name);
                ((t23) third).setValue(DialogMode.RENAME);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
