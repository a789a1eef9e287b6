/*
 * Waits briefly, then scrolls the owner to its current prefetch index; separately awaits one
 * pending batch result.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayedRetryLambda(it: RetryOwner, current: Boolean) {
    if (!current) return
    delay(400)
    it.scroll(it.prefetchIndex.current(), ScrollAction(7, null))
}

suspend fun awaitPending(results: PendingResults, index: Int): Any? =
    (results.batch().at(index) as PendingResult).await()
