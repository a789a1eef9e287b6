package unnamed;

import kotlin.KotlinNothingValueException;

/** Kotlin's throw after a call that returns Nothing: reaching it is a fault. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
