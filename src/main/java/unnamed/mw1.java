package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's main dispatcher as the shrunk files hold it: f0 is Dispatchers.Main.immediate. */
public final class mw1 {
    public final MainCoroutineDispatcher f0 = Dispatchers.getMain().getImmediate();
}
