package unnamed;

import kotlin.jvm.functions.Function0;

/** The first value of YoHttpTransport's cause chain: the caught error (kind 27). */
public final class ErrorHolder implements Function0 {
    public final byte kind;
    public Object error;

    public ErrorHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return error;
    }
}
