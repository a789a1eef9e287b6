/*
 * Runs one queued media upload while holding a semaphore permit. It reads the stored bytes,
 * uploads them through the client and passes the returned events to the event handler, then clears
 * the upload's flag. Work stops whenever the session's client or the store generation changed.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import uniffi.yo.YoClient
import uniffi.yo.sendTarget
import java.util.concurrent.CancellationException

class MediaUploadCoroutine(
  private val semaphore: Semaphore,
  private val client2: YoClient,
  private val store2: MediaSyncManager,
  private val attempt: Int,
  private val request2: MediaItem,
) {
  suspend operator fun invoke() {
    val sem = semaphore
    val client = client2
    val store = store2
    val loop = attempt
    val req = request2
    sem.acquire()
    try {
      // Skip when the client or the generation changed since this upload was queued.
      if (client !== store.sessionHolder.session.client || loop != store.epoch) return
      val bytes = store.mutex.withLock {
        // The generation is checked again under the mutex because it may change between the
        // unlocked check and taking the lock. A missing blob also ends the upload.
        if (loop == store.epoch) store.store.readEncrypted("out-${req.id}") else null
      } ?: return
      val events = client.uploadMediaTo(sendTarget(req.target), req.media, bytes)
      store.logger(client, events)
      store.mutex.withLock {
        if (client === store.sessionHolder.session.client && loop == store.epoch) {
          store.outbox = store.outbox.map { if (it.id == req.id) it.copy(uploaded = true) else it }
          store.publishOutbox()
        }
      }
    } catch (c: CancellationException) {
      // Cancellation is rethrown so the next catch does not report it as an upload failure.
      throw c
    } catch (t: Exception) {
      store.onSendFailed(req, t, loop)
    } finally {
      sem.release()
    }
  }
}
