package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope as the shrunk files name it (the receiver of a launched lambda). */
public interface cp0 extends CoroutineScope {
}
