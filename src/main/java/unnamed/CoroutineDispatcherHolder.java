package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineScope2 under the name some files hold a scope by. */
public final class CoroutineDispatcherHolder extends CoroutineScope2 {
    public CoroutineDispatcherHolder(CoroutineContext context) {
        super(context);
    }
}
