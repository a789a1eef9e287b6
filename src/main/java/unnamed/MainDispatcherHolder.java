package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Dispatchers.Main under the other name the files read it by. */
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcher.main;

    private MainDispatcherHolder() {
    }
}
