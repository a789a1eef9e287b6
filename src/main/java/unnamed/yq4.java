package unnamed;

import kotlinx.coroutines.CompletableJob;

/** A kotlinx CompletableJob as the shrunk files hold one: job is the job itself. */
public final class yq4 {
    public final CompletableJob job;

    public yq4(CompletableJob job) {
        this.job = job;
    }
}
