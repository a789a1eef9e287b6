/*
 * Continuation whose setValue resumes it with the value and whose getFlow returns its coroutine
 * context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface StateHolder2 extends Continuation<Object> {

    default void setValue(final Object value) {
        resumeWith(value);
    }

    default CoroutineContext getFlow() {
        return getContext();
    }
}
