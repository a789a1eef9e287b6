/*
 * Sends one value to two callbacks, first and then second, and returns Unit; both kinds behave the
 * same.
 */
package unnamed;

import kotlin.Unit;

public final class PairedCallbackInvoker implements Text {
    public final byte kind;
    public Text first;
    public Text second;

    public PairedCallbackInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Text first = this.first;
                Text second = this.second;
                // If first throws, second is never invoked; both fields are read into locals
                // before either call.
                first.invoke(value);
                second.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                Text first = this.first;
                Text second = this.second;
                first.invoke(value);
                second.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
