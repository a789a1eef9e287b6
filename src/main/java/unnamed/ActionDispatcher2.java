/*
 * A two-argument callback whose work is chosen by the byte id set at construction. Id 0 adds a
 * string to the target's pending collection or removes it, then enqueues it. Id 1 copies the
 * current friends from the target's view model into a list handle and returns that list's tick
 * result. Any other id does nothing and returns Unit. The target field must be set before apply
 * runs, because both branches read it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uniffi.yo.ListFriend;
import uniffi.yo.YoList;
import kotlin.Unit;

public final class ActionDispatcher2 implements SuspendFunction2 {
    public AccountRecovery target;
    public final byte id;

    public ActionDispatcher2(byte id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object a, Object b) {
        String str;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                AccountRecovery accountRecovery = this.target;
                str = (String) a;
                boolean booleanValue = ((Boolean) b).booleanValue();
                // Throws NullPointerException on a null string before any shared state changes.
                str.getClass();
                // The add or remove runs under the target's cache lock, so code locking the same
                // object sees the change as one step; enqueueUsername is called after the lock is
                // released.
                synchronized (accountRecovery.cache) {
                    Collection collection = accountRecovery.pendingIds2;
                    if (booleanValue) {
                        collection.add(str);
                    } else {
                        collection.remove(str);
                    }
                }
                accountRecovery.enqueueUsername(str);
                return unit;
            case 1:
                AccountRecovery accountRecovery2 = this.target;
                YoList yoList = (YoList) a;
                ListArgs listArgs = (ListArgs) b;
                yoList.getClass();
                long handle = listArgs.data;
                AppStateHolder appStateHolder = accountRecovery2.viewModel;
                Iterable<Friend> iterable = (Iterable) ((AppState) appStateHolder.state.getValue()).friends;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (Friend friend : iterable) {
                    // The last ListFriend argument is true only when the friend has a group.
                    arrayList.add(new ListFriend(friend.key, friend.name, friend.request, friend.group != null));
                }
                yoList.friends_4PLdz1A(handle, arrayList);
                // State is read again here, so if it changed since the first read, this loop may
                // walk a different friends list than the one passed to friends_4PLdz1A.
                for (Friend friend2 : (List<Friend>) ((AppState) appStateHolder.state.getValue()).friends) {
                    String str2 = friend2.user;
                    if (str2 != null) {
                        yoList.senderNamed_E0BElUM(handle, str2, friend2.name);
                    }
                }
                return yoList.tick_VKZWuLQ(handle);
        }
        return unit;
    }
}
