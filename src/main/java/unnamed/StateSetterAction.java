/*
 * Turns a UI value into a sync request for one contact: kind 0 takes a Boolean and launches a
 * ToggleRequest, and every other kind takes a Float and launches a SliderRequest.
 */
package unnamed;

import kotlin.Unit;

public final class StateSetterAction implements Text {
    public final byte kind;
    public AccountRecovery state;
    public Friend target;

    public StateSetterAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            default: {
                AccountRecovery sync = state;
                Friend contact = target;
                // The input must match the kind; a Boolean sent to a slider kind throws
                // ClassCastException.
                float value = (Float) input;
                sync.sendAction(new SliderRequest(contact, value, null));
                return Unit.INSTANCE;
            }
            case 0: {
                AccountRecovery sync = state;
                Friend contact = target;
                boolean value = (Boolean) input;
                sync.sendAction(new ToggleRequest(contact, value, null));
                return Unit.INSTANCE;
            }
        }
    }
}
