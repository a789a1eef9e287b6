/*
 * Deferred action whose kind 0 body starts a recovery sign-in for a synced item via
 * YoScreens.beginRecoverySignIn, passing SaveStatus.SAVED and a RecoveryRequest; callers set the
 * public fields before calling a().
 */
package unnamed;

import java.util.ArrayList;

import uniffi.yo.SyncedItem;

public final class SaveSyncedItemContinuation implements io1 {
    // Selects which of the two bodies a() runs
    public final byte kind;
    public cp0 scope;
    public t23 savingFlag;
    public t23 savedFlag;
    /**
     * For kind 0 this holds the AccountRecovery and secondArg the SyncedItem; non-null values of
     * other types make a() throw ClassCastException.
     */
    public Object firstArg;
    public Object secondArg;
    public boolean force;

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AccountRecovery controller = (AccountRecovery) firstArg;
                SyncedItem captured = (SyncedItem) secondArg;
                YoScreens.beginRecoverySignIn(force, controller, scope, savingFlag, this.savedFlag, SaveStatus.SAVED, new RecoveryRequest(controller, captured, null, (byte) 4));
                return x75.a;
            default:
                // The list save (kind 1) and its constructor are in SaveSyncedItemContinuation.lib.java.
                throw new IllegalStateException("kind " + kind);
        }
    }

    public SaveSyncedItemContinuation() {
        this.kind = 0;
    }
}
