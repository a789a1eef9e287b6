package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A kotlin CoroutineContext as the shrunk files hold one: context is the context itself. */
public final class to0 {
    public final CoroutineContext context;

    public to0(CoroutineContext context) {
        this.context = context;
    }
}
