/*
 * Action that starts the name sign-up: when status is not busy, submitting holds false and the
 * name state has no sign-up pending, it calls NameSignUpKt.submit with every captured dependency
 * and the chosen sign-up mode. Otherwise it does nothing. It returns x75.a either way.
 */
package unnamed;

import android.view.View;

import uniffi.yo.YoNameField;
import uniffi.yo.YoNamePhase;
import uniffi.yo.YoNameState;
import uniffi.yo.YoSignUp;

public final class NameSubmitAction implements io1 {
    public AppState status;
    public YoNameField field;
    public t23 submitting;
    public t23 nameState;
    public t23 phaseState;
    public rj1 handler;
    public View view;
    public cp0 scope;
    public kj1 controller;
    public AccountRecovery recovery;
    public t23 resultState;
    public wf options;

    @Override
    public final Object a() {
        AppState status = this.status;
        YoNameField field = this.field;
        t23 submitting = this.submitting;
        t23 nameState = this.nameState;
        t23 phaseState = this.phaseState;
        rj1 handler = this.handler;
        View view = this.view;
        cp0 scope = this.scope;
        kj1 controller = this.controller;
        AccountRecovery recovery = this.recovery;
        t23 resultState = this.resultState;
        wf options = this.options;
        // Submits only when nothing is pending; without a phase the field's own sign-up is used.
        if (!status.busy && !(Boolean) submitting.getValue() && !((YoNameState) nameState.getValue()).getSignupPending()) {
            // Any non-null phase selects YoSignUp.SHAKE, whichever phase it is. nameState,
            // resultState, submitting and phaseState are passed as the t23 holders themselves, not
            // their current values. The guard above casts submitting's value to Boolean and
            // nameState's to YoNameState, so those holders must carry those types.
            NameSignUpKt.submit(handler, view, scope, controller, recovery, nameState, resultState, options, submitting,
                    field, phaseState,
                    (YoNamePhase) phaseState.getValue() == null ? field.signUp() : YoSignUp.SHAKE);
        }
        return x75.a;
    }
}
