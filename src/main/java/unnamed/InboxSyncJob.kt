/*
 * Runs a loop that pulls inbox events from the owner's current client and hands them to the owner,
 * until the scope is cancelled, the owner pauses or stops, or no client is set. Each pass holds
 * the owner's request lock while it replays saved events, asks for unsaved ones and saves what was
 * received. After unlocking, it records lastSync and fires the sync signal. A Replaced error
 * restarts the launcher and ends the loop, and any other error waits with a doubling backoff
 * before retrying.
 */
package unnamed

import android.os.PowerManager
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import uniffi.yo.ProductProblem
import uniffi.yo.YoException
import kotlin.coroutines.cancellation.CancellationException

internal class InboxSyncJob(private val owner: AccountRecovery) {

    suspend operator fun invoke(scope: CoroutineScope) {
        var backoffMillis = 1_000L
        while (true) {
            // Leaves when the scope is cancelled, or when the owner is not started and
            // keepConnection is off.
            if (!scope.isActive || (!owner.started && !owner.store.state.value.keepConnection)) return
            if (owner.paused) return
            val syncClient = owner.client ?: return
            try {
                val mutex = owner.requestScope
                mutex.lock()
                try {
                    owner.processEvents(syncClient.savedEvents(), syncClient, null)
                    DebugLog.log("sync.wait")
                    val events = syncClient.syncUnsaved(25uL)
                    DebugLog.log("sync.got " + events.size)
                    // A wake lock is taken only when events arrived, keepConnection is on and the
                    // owner is in the background. It is not reference-counted and times out after
                    // 5 s, so one release frees it.
                    val syncWakeLock = if (events.isNotEmpty()) {
                        val appState = owner.store.state.value
                        if (appState.keepConnection && !owner.foreground) {
                            owner.context.getSystemService(PowerManager::class.java)!!
                                .newWakeLock(1, "yo:inbox").apply {
                                    setReferenceCounted(false)
                                    acquire(5_000L)
                                }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    try {
                        try {
                            // Only hand events over while this client is still the current one.
                            if (syncClient === owner.client) {
                                owner.processEvents(events, syncClient, ClientAction(20).also { it.client = syncClient })
                                owner.finishSync(syncClient)
                            }
                        } finally {
                            // Received events are saved even if processing throws, and the wake
                            // lock is released only after that.
                            syncClient.saveReceived()
                        }
                    } finally {
                        syncWakeLock?.let { if (it.isHeld) it.release() }
                    }
                    if (events.isEmpty()) {
                        owner.onIdle()
                    }
                } finally {
                    mutex.unlock(null)
                }
                val appState = owner.state
                // Retries the compare-and-set until no concurrent update slipped in, so other
                // fields changed meanwhile are not overwritten.
                while (true) {
                    val current = appState.value
                    val syncedAt = SystemClock.elapsedRealtime()
                    if (appState.compareAndSet(current, current.copy(lastSync = syncedAt))) break
                }
                if (syncClient.waitingUnheld() == 0u) {
                    ProblemTracker.clearProblem(ProductProblem.WAITING)
                }
                owner.syncSignal.fire()
                // A successful pass resets the backoff, so the next failure waits 1 s again.
                backoffMillis = 1_000L
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the loop instead of being retried as an
                // ordinary failure.
                throw e
            } catch (replaced: YoException.Replaced) {
                // Starts a fresh launcher on Dispatchers.Default and leaves this loop.
                withContext(Dispatchers.Default) { SyncLauncher(owner, null, 0)(this) }
                return
            } catch (e: Exception) {
                // Wait before retrying, doubling the delay up to 30 s.
                Delay.waitAtMost(backoffMillis, SyncLauncher(owner, null, 1))
                // For example, the waits go 1, 2, 4, 8 and 16 s, then 32 s is capped to 30 s.
                backoffMillis = (backoffMillis * 2).let { maxBackoff ->
                    if (maxBackoff > 30_000L) 30_000L else maxBackoff
                }
            }
        }
    }
}
