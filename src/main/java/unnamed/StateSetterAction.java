/*
 * Turns a UI value into a sync request for one contact: kind 0 takes a Boolean and launches a
 * ToggleRequest, and every other kind takes a Float and launches a SliderRequest.
 */
package unnamed;

import kotlin.Unit;

public final class StateSetterAction implements Text {
    public final byte kind;
    public YoSyncManager state;
    public Contact target;

    public StateSetterAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            default: {
                YoSyncManager sync = state;
                Contact contact = target;
                // The input must match the kind; a Boolean sent to a slider kind throws
                // ClassCastException.
                float value = (Float) input;
                sync.launch(new SliderRequest(contact, value, null));
                return Unit.INSTANCE;
            }
            case 0: {
                YoSyncManager sync = state;
                Contact contact = target;
                boolean value = (Boolean) input;
                sync.launch(new ToggleRequest(contact, value, null));
                return Unit.INSTANCE;
            }
        }
    }
}
