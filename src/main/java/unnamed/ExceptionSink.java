package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * A value of a sealed type that no branch of a when matched.
 */
public final class ExceptionSink {
    private ExceptionSink() {
    }

    public static void throwUnmatched(Object value) {
        throw new NoWhenBranchMatchedException();
    }

    public static void unmatchedBranch(Object value) {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnmatched(Object value) {
        throw new NoWhenBranchMatchedException();
    }

    /** Compose's updateChangedFlags (see ComposeFlags), under the names some files call. */
    public static int stringRes(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }
}
