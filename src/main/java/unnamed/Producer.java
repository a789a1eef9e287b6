/*
 * A job handle that also exposes a state, a DiagnosticLog scope and a produce call that takes a
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface Producer extends Job {
    Object getState();

    DiagnosticLog getScope();

    Object produce(Continuation completion);
}
