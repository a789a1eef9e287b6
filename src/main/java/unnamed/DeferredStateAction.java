/*
 * Defers one contact action: the kind selects which ContactActions callback receives the stored
 * contact when invoke runs. Kinds 0 and 1 return Boolean.TRUE and the rest return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredStateAction implements Task {
    public final byte kind;

    public Friend target;
    public ContactActions stateHolder;

    public DeferredStateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The fields are read at invoke time, so they must be set before it runs; a null
                // holder throws NullPointerException.
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onOpen.invoke(value);
                return Boolean.TRUE;
            }
            case 1: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onLongPress.invoke(value);
                return Boolean.TRUE;
            }
            case 2: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onCall.invoke(value);
                return Unit.INSTANCE;
            }
            // Calls the same onOpen callback as kind 0; only the return value differs.
            case 3: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onOpen.invoke(value);
                return Unit.INSTANCE;
            }
            case 4: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onEdit.invoke(value);
                return Unit.INSTANCE;
            }
            case 5: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onDelete.invoke(value);
                return Unit.INSTANCE;
            }
            // Covers kind 6 and every other value not listed, all routed to onShare.
            default: {
                ContactActions holder = stateHolder;
                Friend value = target;
                holder.onShare.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
