package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** kotlinx's Job() factory. */
public final class SignOutIcon {
    private SignOutIcon() {
    }

    /** A new, active Job with no parent. */
    public static CompletableJob create() {
        return JobKt.Job(null);
    }
}
