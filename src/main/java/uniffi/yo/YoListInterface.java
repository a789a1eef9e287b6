/*
 * Declares one contract in which every method takes a long now as its first argument, followed by
 * method-specific arguments, and returns a ListSnapshot. No getter is declared, so callers read
 * the list state only from the snapshot each method returns.
 */
package uniffi.yo;

import java.util.List;

public interface YoListInterface {
    /**
     * Interface fields are implicitly public static final, so this one Companion is shared by
     * every implementer; the class's private constructor leaves it the only instance.
     */
    Companion Companion = new Companion();

    ListSnapshot unsent_E0BElUM(long now, String id, boolean offline);

    ListSnapshot notice_v3sQxsQ(long now, String id, String sign, boolean x);

    ListSnapshot delete_4PLdz1A(long now, String id);

    ListSnapshot undoDelete_VKZWuLQ(long now);

    ListSnapshot camera_4PLdz1A(long now, boolean on);

    ListSnapshot flight_4PLdz1A(long now, boolean on);

    ListSnapshot mediaSender_E0BElUM(long now, String id, String user);

    ListSnapshot senderNamed_E0BElUM(long now, String user, String name);

    ListSnapshot rowsVisible_4PLdz1A(long now, List<String> ids);

    ListSnapshot connectivity_E0BElUM(long now, boolean on, String user);

    ListSnapshot foreground_4PLdz1A(long now, boolean on);

    ListSnapshot press_E0BElUM(long now, String id, boolean dn);

    ListSnapshot tick_VKZWuLQ(long now);

    ListSnapshot recording_4PLdz1A(long now, String id);

    ListSnapshot sendStarted_j74WZwM(long now, String id, ListKind kind, long n);

    ListSnapshot sendFinished_E0BElUM(long now, String id, ListKind kind);

    ListSnapshot sendUndone_4PLdz1A(long now, String id);

    ListSnapshot sendFailed_E0BElUM(long now, String id, String msg);

    ListSnapshot received_R4QgNNg(long now, String user, ListKind kind, String text, String mid);

    /**
     * The wildcard lets callers pass a list typed on any subtype of ListKind; implementers can
     * read its elements as ListKind but cannot add to it.
     */
    ListSnapshot mediaChanged_E0BElUM(long now, String mid, List<? extends ListKind> reactions);

    ListSnapshot friends_4PLdz1A(long now, List<ListFriend> list);

    ListSnapshot keepAlive_4PLdz1A(long now, String id);

    final class Companion {
        private Companion() {
        }
    }
}
