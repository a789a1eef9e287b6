package unnamed;

import kotlinx.coroutines.Job;

/**
 * A problem ProblemTracker holds: the action that retries what failed (the banner's tap runs it
 * too), and the background job retrying it, null for problems that pass by themselves.
 */
public final class TrackedProblem {
    public Task retry;
    public Job job;
}
