package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The callbacks of a contact entry's menu, each taking the contact (DeferredStateAction picks one by
 * its kind): open, long press, call, edit, delete and share.
 */
public final class ContactActions {
    public Function1 onOpen;
    public Function1 onLongPress;
    public Function1 onCall;
    public Function1 onEdit;
    public Function1 onDelete;
    public Function1 onShare;
}
