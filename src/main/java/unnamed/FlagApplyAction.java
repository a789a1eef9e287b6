/*
 * Applies a boolean to its target. The default kind and kind 0 set a handler's enabled state and
 * return a DisposeAction of matching kind holding that handler; kind 1 sets clipping on a Defaults
 * input.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class FlagApplyAction implements Text {
    public final byte kind;
    public Object target;
    public boolean flag;

    public FlagApplyAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            default: {
                SecondaryHandler predicate = (SecondaryHandler) target;
                boolean result = flag;
                EffectScope particles = (EffectScope) input;
                predicate.setEnabled(result);
                DisposeAction record = new DisposeAction((byte) 1);
                // handler is set before the fence, so the returned action is fully built when
                // published.
                record.handler = predicate;
                VarHandle.storeStoreFence();
                return record;
            }
            case 0: {
                ToggleableHandler predicate = (PrimaryHandler) target;
                boolean result = flag;
                EffectScope particles = (EffectScope) input;
                predicate.setEnabled(result);
                DisposeAction record = new DisposeAction((byte) 0);
                record.handler = predicate;
                VarHandle.storeStoreFence();
                return record;
            }
            case 1: {
                boolean result = flag;
                Task predicate = (Task) target;
                ((Defaults) input).setClip(!result && ((Boolean) predicate.invoke()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
