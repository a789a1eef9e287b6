package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;

import uniffi.yo.ProductProblem;

/** The problem banner: what a hub answer clears, and which problem shows first. */
public class ProblemTrackerTest {
    @After
    public void clear() {
        ProblemTracker.clearAll();
    }

    @Test
    public void answersClearTheProblemsTheyDisprove() {
        ProblemTracker.reportException(new IOException("offline"), null);
        ProblemTracker.reportProblem(ProductProblem.WRONG_CLOCK, null);
        assertEquals(ProductProblem.NO_CONNECTION, ProblemTracker.pendingRequests.keySet().iterator().next());
        assertNotNull(ProblemTracker.errorMessageFlow.getValue());
        // Too many requests or a server error says nothing about the connection.
        ProblemTracker.clearHttpProblems(429);
        ProblemTracker.clearHttpProblems(503);
        assertEquals(2, ProblemTracker.pendingRequests.size());
        // Any other answer shows the hub is reachable; only a 2xx shows the clock is right.
        ProblemTracker.clearHttpProblems(404);
        assertEquals(ProductProblem.WRONG_CLOCK, ProblemTracker.pendingRequests.keySet().iterator().next());
        ProblemTracker.clearHttpProblems(204);
        assertEquals(0, ProblemTracker.pendingRequests.size());
        assertNull(ProblemTracker.errorMessageFlow.getValue());
    }

    @Test
    public void aCancellationIsNoProblem() {
        ProblemTracker.reportException(new java.util.concurrent.CancellationException(), null);
        assertEquals(0, ProblemTracker.pendingRequests.size());
    }

    @Test
    public void onlyProblemsThatDoNotPassGetARetryJob() {
        ProblemTracker.reportProblem(ProductProblem.NOT_SENT, null);
        ProblemTracker.reportProblem(ProductProblem.NO_CONNECTION, null);
        ProblemTracker.reportProblem(ProductProblem.WRONG_CLOCK, null);
        TrackedProblem notSent = (TrackedProblem) ProblemTracker.pendingRequests.get(ProductProblem.NOT_SENT);
        assertNotNull(notSent.job);
        assertNull(((TrackedProblem) ProblemTracker.pendingRequests.get(ProductProblem.NO_CONNECTION)).job);
        assertNull(((TrackedProblem) ProblemTracker.pendingRequests.get(ProductProblem.WRONG_CLOCK)).job);
        // Clearing the problem stops its retries.
        ProblemTracker.clearProblem(ProductProblem.NOT_SENT);
        org.junit.Assert.assertTrue(notSent.job.isCancelled());
    }
}
