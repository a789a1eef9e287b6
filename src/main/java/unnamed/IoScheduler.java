package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Dispatchers.IO under the other name the files read it by. */
public final class IoScheduler {
    public static final CoroutineDispatcher INSTANCE = BackgroundDispatcher.INSTANCE;

    private IoScheduler() {
    }
}
