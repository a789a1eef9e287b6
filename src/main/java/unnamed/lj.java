package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A remembered composition's CoroutineScope as the shrunk files name it. */
public interface lj extends CoroutineScope {
}
