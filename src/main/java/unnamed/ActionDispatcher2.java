package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uniffi.yo.ListFriend;
import uniffi.yo.YoList;
import kotlin.Unit;

/**
 * One callback type whose behaviour depends on id. Id 0 toggles a pending name, id 1 pushes the
 * friend list, and ids 2 to 5 and every other value render a button bound to an AccountRecovery
 * method.
 */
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
                // A null name throws here, before the lock is taken and before the collection is
                // touched.
                str.getClass();
                // The pendingIds2 update is guarded by the cache lock. enqueueUsername runs after
                // the lock is released, for both adds and removes.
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
                long handle = listArgs.value;
                AppStateHolder appStateHolder = accountRecovery2.viewModel;
                Iterable<Friend> iterable = (Iterable) ((AppState) appStateHolder.state.getValue()).friends;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (Friend friend : iterable) {
                    // The last ListFriend argument is true exactly when the friend belongs to a
                    // group.
                    arrayList.add(new ListFriend(friend.key, friend.name, friend.request, friend.group != null));
                }
                // The whole friend list is sent before any sender names, and the tick result is
                // what the caller receives.
                yoList.friends_4PLdz1A(handle, arrayList);
                for (Friend friend2 : (List<Friend>) ((AppState) appStateHolder.state.getValue()).friends) {
                    String str2 = friend2.user;
                    // Friends without a user value get no sender entry.
                    if (str2 != null) {
                        yoList.senderNamed_E0BElUM(handle, str2, friend2.name);
                    }
                }
                return yoList.tick_VKZWuLQ(handle);
            case 2:
                AccountRecovery accountRecovery3 = this.target;
                Composer composer = (Composer) a;
                int intValue = ((Integer) b).intValue();
                // The second argument is false only when the two low bits equal 2. For example, 2
                // gives false, while 3 and 0 give true.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(accountRecovery3);
                    Object cached = composer.cachedValue();
                    // The method reference is rebuilt only when the target changed or nothing is
                    // cached yet. Otherwise recompositions reuse the same instance.
                    if (changed || cached == EmptyMarker.EMPTY) {
                        cached = new FunctionReference(0, accountRecovery3, AccountRecovery.class, "clearError", "clearError()V", 0, (byte) 14);
                        composer.updateCachedValue(cached);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached), null, false, null, null, null, ButtonStyle.clearErrorContent, composer, 805306368, 510);
                } else {
                    composer.skip();
                }
                return unit;
            case 3:
                AccountRecovery accountRecovery4 = this.target;
                Composer composer2 = (Composer) a;
                int intValue2 = ((Integer) b).intValue();
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean changed2 = composer2.changed(accountRecovery4);
                    Object cached2 = composer2.cachedValue();
                    if (changed2 || cached2 == EmptyMarker.EMPTY) {
                        cached2 = new FunctionReference(0, accountRecovery4, AccountRecovery.class, "emptyGroupSeen", "emptyGroupSeen()V", 0, (byte) 17);
                        composer2.updateCachedValue(cached2);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached2), null, false, null, null, null, ButtonStyle.emptyGroupSeenContent, composer2, 805306368, 510);
                } else {
                    composer2.skip();
                }
                return unit;
            case 4:
                AccountRecovery accountRecovery5 = this.target;
                Composer composer3 = (Composer) a;
                int intValue3 = ((Integer) b).intValue();
                if (composer3.shouldRender(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean changed3 = composer3.changed(accountRecovery5);
                    Object cached3 = composer3.cachedValue();
                    if (changed3 || cached3 == EmptyMarker.EMPTY) {
                        cached3 = new FunctionReference(0, accountRecovery5, AccountRecovery.class, "keyChangeSeen", "keyChangeSeen()V", 0, (byte) 19);
                        composer3.updateCachedValue(cached3);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached3), null, false, null, null, null, ButtonStyle.keyChangeSeenContent, composer3, 805306368, 510);
                } else {
                    composer3.skip();
                }
                return unit;
            case 5:
                AccountRecovery accountRecovery6 = this.target;
                Composer composer4 = (Composer) a;
                int intValue4 = ((Integer) b).intValue();
                if (composer4.shouldRender(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean changed4 = composer4.changed(accountRecovery6);
                    Object cached4 = composer4.cachedValue();
                    if (changed4 || cached4 == EmptyMarker.EMPTY) {
                        cached4 = new FunctionReference(0, accountRecovery6, AccountRecovery.class, "dismissInvite", "dismissInvite()V", 0, (byte) 11);
                        composer4.updateCachedValue(cached4);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached4), null, false, null, null, null, ButtonStyle.dismissInviteContent, composer4, 805306368, 510);
                } else {
                    composer4.skip();
                }
                return unit;
            // Any id not listed above, including negative bytes, lands here and binds undoRemove.
            default:
                AccountRecovery accountRecovery7 = this.target;
                Composer composer5 = (Composer) a;
                int intValue5 = ((Integer) b).intValue();
                if (composer5.shouldRender(intValue5 & 1, (intValue5 & 3) != 2)) {
                    boolean changed5 = composer5.changed(accountRecovery7);
                    Object cached5 = composer5.cachedValue();
                    if (changed5 || cached5 == EmptyMarker.EMPTY) {
                        cached5 = new FunctionReference(0, accountRecovery7, AccountRecovery.class, "undoRemove", "undoRemove()V", 0, (byte) 9);
                        composer5.updateCachedValue(cached5);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached5), null, false, null, null, null, ButtonStyle.undoRemoveContent, composer5, 805306368, 510);
                } else {
                    composer5.skip();
                }
                return unit;
        }
    }
}
