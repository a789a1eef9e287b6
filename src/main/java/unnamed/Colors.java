package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The end of an exhaustive when that no branch matched.
 */
public final class Colors {
    private Colors() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void logUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
