package unnamed

import kotlinx.coroutines.sync.Mutex

/** A kotlinx Mutex, unlocked, as the Java graph code makes one (new AsyncLock()). */
class AsyncLock : Mutex by Mutex()
