/*
 * SaveSyncedItemContinuation's list save (kind 1) and the constructor that makes it, moved verbatim:
 * no file constructs it, and it names what is missing (ListController, SaveListLambda). To bring it
 * back, put the constructor and the default case back.
 */
    public SaveSyncedItemContinuation(cp0 scope, t23 savingFlag, t23 savedFlag, ListController listController, ArrayList shared, boolean force) {
        this.kind = 1;
        this.scope = scope;
        this.savingFlag = savingFlag;
        this.savedFlag = savedFlag;
        this.firstArg = listController;
        this.secondArg = shared;
        this.force = force;
    }

    public final Object a() {
        switch (this.kind) {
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
