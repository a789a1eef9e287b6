package unnamed;

import kotlin.jvm.internal.CallableReference;

/** Kotlin's CallableReference.NO_RECEIVER as the shrunk files name it: X. */
public final class qz {
    public static final Object X = CallableReference.NO_RECEIVER;

    private qz() {
    }
}
