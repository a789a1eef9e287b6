/*
 * Runs media sync passes while holding owner.secondaryMutex. Each pass sends the user's own
 * uploaded outbox items and downloads inbox media that is not yet ready. It stops when nothing is
 * pending, the session has no client, the scope is cancelled or owner.epoch changes. Lists are
 * read as snapshots under owner.mutex and handled outside it. Client identity and epoch are
 * checked again before results are written back under the lock. Between passes it waits for a
 * wake-up with a growing backoff.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.YoEvent
import uniffi.yo.sendTarget

internal class SyncMediaCoroutine(
    private val owner: MediaSyncManager,
) {
    /**
     * Suspends for the whole run, so the caller's coroutine stays busy until the loop exits or the
     * scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.secondaryMutex.withLock {
            owner.syncScheduled.set(false)
            owner.load()
            // Captured once per run. Any later change of owner.epoch ends the loop and stops
            // results of this run from being written.
            val generation = owner.epoch
            var backoffMs = 1000L

            while (scope.isActive && generation == owner.epoch) {
                val client = owner.sessionHolder.session.client ?: break
                // Only the list reference is taken under the lock. Removals later replace
                // owner.outbox with a new filtered list, so this snapshot stays unchanged during
                // the pass.
                val outgoing = owner.mutex.withLock { owner.outbox }
                val toFetch = owner.mutex.withLock {
                    owner.inbox.filter { !it.ready && !it.consumed }
                }
                // Held items and items sent by other users do not keep the loop running.
                val hasOwnPending = outgoing.any { !it.held && it.sender == client.userId() }
                if (!hasOwnPending && toFetch.isEmpty()) break

                // A new three-permit semaphore is created for each pass and given to
                // uploadOutgoing.
                val uploadPermits = Semaphore(3)
                // coroutineScope returns only after every child that uploadOutgoing launched in it
                // has finished, so the send loop below sees upload results.
                coroutineScope {
                    owner.uploadOutgoing(this, outgoing, client, uploadPermits, generation)
                }

                // Targets that already failed or are not ready are skipped for the rest of this pass.
                val handledTargets = LinkedHashSet<String>()
                var didWork = false
                for (item in outgoing) {
                    if (item.target in handledTargets) continue
                    if (client !== owner.sessionHolder.session.client) continue
                    if (owner.epoch != generation) continue
                    try {
                        if (item.sender == client.userId()) {
                            // The snapshot was taken before the uploads, so the item's current
                            // flags are read again from the live outbox.
                            val current = owner.mutex.withLock {
                                owner.outbox.firstOrNull { it.id == item.id }
                            }
                            // If an item is not yet uploaded, its target is marked handled. Later
                            // items to the same target are then skipped in this pass and are not
                            // sent ahead of it.
                            if (current == null || current.failed || !current.uploaded || current.held) {
                                handledTargets.add(item.target)
                                continue
                            }
                            val target: SendTarget = sendTarget(item.target)
                            val kind: MessageKind = if (item.video) {
                                // durationMs is converted to UInt, as the Video kind requires.
                                MessageKind.Video(item.media, item.durationMs.toUInt())
                            } else {
                                MessageKind.Photo(item.media)
                            }
                            val events: List<YoEvent> = client.send(target, kind)
                            owner.logger(client, events)
                            // null when the generation changed; otherwise whether nothing else is queued for this target
                            val lastForTarget: Boolean? = owner.mutex.withLock {
                                if (owner.epoch == generation) {
                                    owner.outbox = owner.outbox.filter { it.id != item.id }
                                    owner.saveOutbox()
                                    owner.store.deleteFile("out-" + item.id)
                                    owner.store.deleteFile("thumb-" + item.id)
                                    owner.publishOutbox()
                                    owner.notifyPending()
                                    // For example, with outbox [a to T, b to T], sending a leaves
                                    // b, so this gives false.
                                    owner.outbox.none { it.target == item.target }
                                } else {
                                    null
                                }
                            }
                            // onSent is reported only if the outbox was updated under the same
                            // epoch and the session client has not changed since the send.
                            if (lastForTarget != null && client === owner.sessionHolder.session.client) {
                                owner.listener?.onSent(item.target, lastForTarget, item.video)
                            }
                            didWork = true
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the run stops. Other errors mark the target
                        // as handled and go to onSendFailed.
                        throw e
                    } catch (e: Exception) {
                        handledTargets.add(item.target)
                        owner.onSendFailed(item, e, generation)
                    }
                }

                for (media in toFetch) {
                    if (client !== owner.sessionHolder.session.client) break
                    if (generation != owner.epoch) break
                    try {
                        val bytes = client.fetchMedia(media.media)
                        if (client !== owner.sessionHolder.session.client) break
                        if (generation != owner.epoch) break
                        // A null result removes the entry from the inbox, so it is not fetched
                        // again.
                        if (bytes == null) {
                            owner.mutex.withLock {
                                owner.inbox = owner.inbox.filter { it.id != media.id }
                                owner.saveInbox()
                            }
                        } else {
                            // A failed thumbnail extraction gives null, and the media itself is
                            // still stored.
                            val thumbnail = runCatching { LifecycleHook.extractThumbnail(bytes, media.video) }.getOrNull()
                            owner.mutex.withLock {
                                // Checked again under the lock because the session or epoch may
                                // have changed during thumbnail extraction.
                                if (client === owner.sessionHolder.session.client && generation == owner.epoch) {
                                    if (thumbnail != null) {
                                        owner.store.writeEncrypted("in-thumb-" + media.id, thumbnail)
                                    }
                                    owner.store.writeEncrypted(Delay.inboxFileKey(media.id), bytes)
                                    owner.inbox = owner.inbox.map {
                                        if (it.id == media.id) it.copy(ready = true) else it
                                    }
                                    owner.saveInbox()
                                }
                            }
                        }
                        // This compare-and-set loop increments revision by one. It also runs when
                        // the entry was dropped or the write was skipped.
                        while (true) {
                            val value = owner.revision.value
                            if (owner.revision.compareAndSet(value, value + 1L)) break
                        }
                        didWork = true
                        owner.flushWorker.trigger()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed fetch leaves the entry unready, so it is tried again on a later
                        // pass.
                        Log.w("YoMedia", "fetch failed", e)
                    }
                }

                // With no work, the backoff goes 2000, 4000, 8000, 16000, then 32000 capped to
                // 30000, and stays at 30000. Any pass that did work resets it to 1000.
                backoffMs = if (didWork) 1000L else capBackoff(backoffMs shl 1)
                // A wake-up before the timeout resets the backoff.
                if (withTimeoutOrNull(backoffMs) { owner.awaitWakeUp() } != null) {
                    backoffMs = 1000L
                }
            }
        }
    }
}

/** The idle wait between passes doubles up to 30 s. */
private fun capBackoff(millis: Long): Long = millis.coerceAtMost(30_000L)
