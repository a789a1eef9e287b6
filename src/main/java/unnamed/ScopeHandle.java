package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineScope2 under the name a view model's or a node's scope is held by. */
public final class ScopeHandle extends CoroutineScope2 {
    public ScopeHandle(CoroutineContext context) {
        super(context);
    }
}
