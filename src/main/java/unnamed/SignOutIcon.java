package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx's SupervisorJob() factory: the app's and the service's scopes outlive a failed child (the app's handler then shows it). */
public final class SignOutIcon {
    private SignOutIcon() {
    }

    /** A new, active supervisor Job with no parent. */
    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }
}
