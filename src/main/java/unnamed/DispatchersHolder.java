package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Dispatchers.IO under the name some files read it by. */
public final class DispatchersHolder {
    public static final CoroutineDispatcher BACKGROUND = BackgroundDispatcher.INSTANCE;

    private DispatchersHolder() {
    }
}
