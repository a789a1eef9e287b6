/*
 * Keeps a process-wide, ordered map of current problems, each with an optional retry job, and
 * publishes the text of the first one as a read-only error message. Problems arrive through
 * reportException and reportProblem, which map exceptions to ProductProblem values and decide
 * whether a retry job is launched. clearProblem, clearHttpProblems and clearAll remove entries and
 * cancel their jobs. Every change happens under the map's lock and ends with updateErrorText.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import uniffi.yo.ProductProblem;
import uniffi.yo.YoException;
import uniffi.yo.YoKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class ProblemTracker {
    /**
     * A new job combined with the background dispatcher; retry jobs launched in track run here.
     */
    public static final CoroutineDispatcherHolder scope = Scopes.of(ContextOps.plus(ResultKt.newJob(), DispatchersHolder.BACKGROUND));
    /**
     * Keys are ProductProblem values or Strings, and insertion order decides which message is
     * shown.
     */
    public static final LinkedHashMap pendingRequests = new LinkedHashMap();
    public static final FlagState errorMessageFlow = FlagFactory.create(null);
    public static final StateFlow errorMessage = Flows.asReadOnly(errorMessageFlow);

    // Registers a problem, replacing and cancelling any earlier entry for the same key
    public static final void track(Object key, boolean verifyPing, Task task) {
        LinkedHashMap map = pendingRequests;
        synchronized (map) {
            // Removing and then putting moves a re-reported key to the end. Example: with
            // NO_CONNECTION tracked before WRONG_CLOCK, reporting NO_CONNECTION again makes
            // WRONG_CLOCK first, and the message switches to it.
            TrackedProblem existing = (TrackedProblem) map.remove(key);
            if (existing != null) {
                Job job = existing.job;
                if (job != null) {
                    job.cancel(null);
                }
            }

            TrackedProblem newRequest = new TrackedProblem();
            newRequest.retry = task;
            newRequest.job = null;
            VarHandle.storeStoreFence();
            map.put(key, newRequest);

            // Only non-passing problems get a retry job on the background scope; otherwise job
            // stays null and the cancel paths skip it.
            if (!verifyPing) {
                newRequest.job = Launcher.launch(scope, null, null, new ProblemRetryJob(key, newRequest, null, (byte) 9), 3);
            }

            updateErrorText();
        }
    }

    public static final void clearHttpProblems(int status) {
        // Example: 404 clears NO_CONNECTION and SERVER_UNREACHABLE only; 204 clears those plus
        // TOO_MANY_TRIES and WRONG_CLOCK; 429 and any 5xx clear nothing.
        if (status < 500 && status != 429) {
            clearProblem(ProductProblem.NO_CONNECTION);
            clearProblem(ProductProblem.SERVER_UNREACHABLE);
            if (200 <= status) {
                if (status < 300) {
                    clearProblem(ProductProblem.TOO_MANY_TRIES);
                    clearProblem(ProductProblem.WRONG_CLOCK);
                }
            }
        }
    }

    public static final void clearAll() {
        LinkedHashMap map = pendingRequests;
        synchronized (map) {
            Collection<TrackedProblem> requests = map.values();
            requests.getClass();

            for (TrackedProblem request : requests) {
                Job job = request.job;
                if (job != null) {
                    job.cancel(null);
                }
            }

            // Every job is cancelled before the map is emptied, so the published message becomes
            // null.
            pendingRequests.clear();
            updateErrorText();
        }
    }

    public static final ProductProblem toProblem(Exception exception) {
        exception.getClass();
        Objects.checkIndex(0, 3);

        if (exception instanceof YoException) {
            YoException yoError = (YoException) exception;
            return YoKt.productProblemOf(yoError);
        } else if (exception instanceof IOException) {
            return ProductProblem.NO_CONNECTION;
        } else {
            return ProductProblem.FAILED;
        }
    }

    public static final void updateErrorText() {
        // Reads the map without taking the lock; track, clearAll and clearProblem call it while
        // already holding it.
        Set keys = pendingRequests.keySet();
        keys.getClass();

        Object error = CollectionUtils.firstOrNull((Iterable) keys);
        String message = null;

        if (error != null) {
            if (error instanceof ProductProblem) {
                ProductProblem problem = (ProductProblem) error;
                message = YoKt.productProblemText(problem, StringResolver.DEFAULT);
            } else {
                // Any key that is not a ProductProblem is cast to String, so tracked keys must be
                // one of those two types.
                message = (String) error;
            }
        }

        // Null when no problem is tracked.
        errorMessageFlow.setValue(message);
    }

    public static final void reportException(Exception exception, Task task) {
        exception.getClass();

        // A cancellation is not treated as a problem and leaves the map unchanged.
        if (exception instanceof CancellationException) {
            return;
        }

        ProductProblem problem = toProblem(exception);
        reportProblem(problem, task);
    }

    public static final void reportProblem(ProductProblem problem, Task task) {
        problem.getClass();

        // passing is true when the problem reports passing or is WRONG_CLOCK. It is forwarded to
        // track as verifyPing, so those problems get no retry job.
        boolean passing = YoKt.productProblemPassing(problem);
        if (!passing && problem != ProductProblem.WRONG_CLOCK) {
            passing = false;
        } else {
            passing = true;
        }

        track(problem, passing, task);
    }

    public static final void clearProblem(ProductProblem problem) {
        problem.getClass();

        LinkedHashMap map = pendingRequests;
        synchronized (map) {
            TrackedProblem request = (TrackedProblem) map.remove(problem);
            // The message is recomputed only when an entry was actually removed.
            if (request != null) {
                Job job = request.job;
                if (job != null) {
                    job.cancel(null);
                }

                updateErrorText();
            }
        }
    }
}
