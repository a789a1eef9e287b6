package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx's SupervisorJob() factory: the app's and the service's scopes, where one failed coroutine (handed to ScopeLaunchTask) must not cancel the rest. */
public final class SignOutIcon {
    private SignOutIcon() {
    }

    /** A new, active SupervisorJob with no parent. */
    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }
}
