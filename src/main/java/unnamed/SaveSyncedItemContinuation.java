package unnamed;

import java.util.ArrayList;

import uniffi.yo.SyncedItem;

/**
 * Holds the arguments for one of two bodies, chosen by kind: the full constructor selects the
 * list-save body, the no-arg one the recovery sign-in body.
 */
public final class SaveSyncedItemContinuation implements io1 {
    // Selects which of the two bodies a() runs
    public final byte kind;
    public cp0 scope;
    public t23 savingFlag;
    public t23 savedFlag;
    public Object firstArg;
    public Object secondArg;
    public boolean force;

    public SaveSyncedItemContinuation(cp0 scope, t23 savingFlag, t23 savedFlag, ListController listController, ArrayList shared, boolean force) {
        this.kind = 1;
        this.scope = scope;
        this.savingFlag = savingFlag;
        this.savedFlag = savedFlag;
        this.firstArg = listController;
        this.secondArg = shared;
        this.force = force;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AccountRecovery controller = (AccountRecovery) firstArg;
                SyncedItem captured = (SyncedItem) secondArg;
                SyncedItemScreens.beginRecoverySignIn(force, controller, scope, savingFlag, this.savedFlag, SaveStatus.SAVED, new SyncedItemLambda(controller, captured, null, (byte) 4));
                return x75.a;
            default:
                cp0 childScope = this.scope;
                t23 savingState = this.savingFlag;
                t23 savedState = this.savedFlag;
                ListController target = (ListController) firstArg;
                ArrayList editable = (ArrayList) secondArg;
                boolean reminders = this.force;
                // Both flags flip before the save work is handed to ar.H, so the saved state is
                // already set when that work starts.
                savingState.setValue(false);
                savedState.setValue(true);
                ar.H(childScope, null, null, new SaveListLambda(target, editable, reminders, null), 3);
                return x75.a;
        }
    }

    /**
     * Leaves every field null or false, so scope, both flags, an AccountRecovery in firstArg and a
     * SyncedItem in secondArg must be assigned before a() runs.
     */
    public SaveSyncedItemContinuation() {
        this.kind = 0;
    }
}
