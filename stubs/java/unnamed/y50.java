/*
 * Stand-in for androidx.lifecycle's holder of a lifecycle's coroutine scope (not served): Y is the
 * AtomicReference the scope is published through, once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class y50 {
    public final AtomicReference Y = new AtomicReference();
}
