/*
 * Performs one host lookup through the delegate. Whether the lookup returns or throws
 * UnknownHostException, it then swaps a Pending state for the Sentinel and leaves any other state
 * untouched. handle always returns -1, and the lookup result is discarded.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class RetryingResolver extends QueueTask {

  public HostEntry target;

  public HostLookup delegate;

  public AtomicReference state;

  @Override
  public final long handle() {
    Sentinel donePromise = Sentinel.INSTANCE;
    AtomicReference e = state;
    HostEntry nhr = target;
    try {
        // lets the checked exception below be caught
        if (false) {
            throw (UnknownHostException) null;
        }
        delegate.lookup(nhr.host);
        Object current;
        LookupState ev;
        // Retries while the state is still Pending but another thread replaced it first. The loop
        // stops once the state is not Pending or the swap succeeds.
        do {
            current = e.get();
            ev = (LookupState) current;
        } while (ev instanceof Pending && !e.compareAndSet(current, donePromise));
        return -1L;
    } catch (UnknownHostException unused) {
        Object current;
        LookupState ev;
        do {
            current = e.get();
            ev = (LookupState) current;
        } while (ev instanceof Pending && !e.compareAndSet(current, donePromise));
        return -1L;
    }
  }

  public RetryingResolver(String executorName, boolean reset) {
    super(executorName, reset);
  }
}
