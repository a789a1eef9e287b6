/*
 * Runs one of three steps picked by the stage byte, setting flagState and driving appState's
 * scheduler or launching work through appState.
 */
package unnamed;

import kotlin.Unit;

public final class StateToggleAction implements Task {

    public MutableState flagState;
    public Repository appState;
    public final byte stage;

    public StateToggleAction(byte stage) {
        this.stage = stage;
    }

    @Override
    public final Object invoke() {
        // Both fields are public and never set by the constructor, so they must be assigned before
        // invoke or it throws NullPointerException. Stage 0 clears the flag and launches l73;
        // stage 1 calls R(false) and sets it; any other value calls R(true), sets it and launches
        // b4.
        byte stage = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0:
                Repository appState = this.appState;
                this.flagState.setValue(Boolean.FALSE);
                appState.launch(new l73(2, null, (byte) 1));
                return unit;
            case 1:
                Repository appState1 = this.appState;
                MutableState flagState = this.flagState;
                appState1.scheduler.R(false);
                flagState.setValue(Boolean.TRUE);
                return unit;
            default:
                Repository appState2 = this.appState;
                MutableState flagState1 = this.flagState;
                appState2.scheduler.R(true);
                flagState1.setValue(Boolean.TRUE);
                appState2.launch(new b4(2, null, (byte) 11));
                return unit;
        }
    }
}
