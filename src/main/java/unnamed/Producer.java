/*
 * A job handle that also exposes a state, a DiagnosticLog scope and a produce call that takes a
 * continuation.
 */
package unnamed;

public interface Producer extends JobHandle {
    Object getState();

    DiagnosticLog getScope();

    Object produce(Continuation completion);
}
