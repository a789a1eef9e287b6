package unnamed;

import kotlin.jvm.functions.Function1;

/** The step of YoHttpTransport's cause chain (kind 18): an error's cause, null at the end. */
public final class CauseStep implements Function1 {
    public final byte kind;

    public CauseStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        return ((Throwable) error).getCause();
    }
}
