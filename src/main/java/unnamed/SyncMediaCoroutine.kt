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

/**
 * Runs sync passes for its owner until nothing is pending, the scope is cancelled, the client is
 * gone or the generation changes. Holding owner.mutex keeps passes from overlapping.
 */
internal class SyncMediaCoroutine(
    private val owner: MediaSyncManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.mutex.withLock {
            owner.running.set(false)
            owner.refresh()
            // Captured once per run. Any later change of owner.generation ends the loop and stops
            // results of this run from being written.
            val generation = owner.generation
            var backoffMs = 1000L

            while (scope.isActive && generation == owner.generation) {
                val client = owner.clientRef.get() ?: break
                val outgoing = owner.stateMutex.withLock { owner.outgoing }
                val toFetch = owner.stateMutex.withLock {
                    owner.incoming.filter { !it.isFetched && !it.isRemoved }
                }
                val hasOwnPending = outgoing.any { !it.isPaused && it.senderId == client.userId() }
                // Paused items and items from other senders do not keep the loop alive.
                if (!hasOwnPending && toFetch.isEmpty()) break

                // At most three uploads run at once. coroutineScope returns only after every
                // upload has finished, so sending below starts after that.
                val uploadPermits = Semaphore(3)
                coroutineScope {
                    owner.uploadOutgoing(this, outgoing, client, uploadPermits, generation)
                }

                // Targets that already failed or are not ready are skipped for the rest of this pass.
                val handledTargets = LinkedHashSet<String>()
                var didWork = false
                for (item in outgoing) {
                    if (item.target in handledTargets) continue
                    if (client !== owner.clientRef.get()) continue
                    if (owner.generation != generation) continue
                    try {
                        if (item.senderId == client.userId()) {
                            // Re-read by id because the snapshot predates the uploads, which may
                            // have failed, readied or removed the item.
                            val current = owner.stateMutex.withLock {
                                owner.outgoing.firstOrNull { it.id == item.id }
                            }
                            if (current == null || current.isFailed || !current.isReady || current.isPaused) {
                                handledTargets.add(item.target)
                                continue
                            }
                            val target: SendTarget = sendTarget(item.target)
                            val kind: MessageKind = if (item.isVideo) {
                                MessageKind.Video(item.media, item.duration, null)
                            } else {
                                MessageKind.Photo(item.media)
                            }
                            val events: List<YoEvent> = client.send(target, kind)
                            owner.eventHandler.handle(client, events)
                            // null when the generation changed; otherwise whether nothing else is queued for this target
                            val lastForTarget: Boolean? = owner.stateMutex.withLock {
                                if (owner.generation == generation) {
                                    owner.outgoing = owner.outgoing.filter { it.id != item.id }
                                    owner.saveOutgoing()
                                    owner.store.remove("out-" + item.id)
                                    owner.store.remove("thumb-" + item.id)
                                    owner.notifyOutgoingChanged()
                                    owner.updatePendingCount()
                                    // True when no other queued item shares this target, e.g. the
                                    // last of three photos to one chat.
                                    owner.outgoing.none { it.target == item.target }
                                } else {
                                    null
                                }
                            }
                            // No callback if the client was replaced while sending.
                            if (lastForTarget != null && client === owner.clientRef.get()) {
                                owner.listener?.onSent(item.target, lastForTarget, item.isVideo)
                            }
                            didWork = true
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Later items for this target are skipped for the rest of this pass, so
                        // they are not sent ahead of the failed one.
                        handledTargets.add(item.target)
                        owner.onSendFailed(item, e, generation)
                    }
                }

                for (media in toFetch) {
                    if (client !== owner.clientRef.get()) break
                    if (generation != owner.generation) break
                    try {
                        val bytes = client.fetchMedia(media.media)
                        // Checked again because fetchMedia suspends, and the client or generation
                        // may change meanwhile.
                        if (client !== owner.clientRef.get()) break
                        if (generation != owner.generation) break
                        // A null result drops the entry, so it is never retried.
                        if (bytes == null) {
                            owner.stateMutex.withLock {
                                owner.incoming = owner.incoming.filter { it.id != media.id }
                                owner.saveIncoming()
                            }
                        } else {
                            // A thumbnail failure does not fail the fetch.
                            val thumbnail = runCatching { makeThumbnail(bytes, media.isVideo) }.getOrNull()
                            owner.stateMutex.withLock {
                                if (client === owner.clientRef.get() && generation == owner.generation) {
                                    if (thumbnail != null) {
                                        owner.store.put("in-thumb-" + media.id, thumbnail)
                                    }
                                    owner.store.put("in-" + encodeKey(media.id.toByteArray(Charsets.UTF_8)), bytes)
                                    owner.incoming = owner.incoming.map {
                                        if (it.id == media.id) it.copy(isFetched = true) else it
                                    }
                                    owner.saveIncoming()
                                }
                            }
                        }
                        // Atomic increment that retries if another writer changed the value
                        // between read and set.
                        while (true) {
                            val value = owner.incomingRevision.value
                            if (owner.incomingRevision.compareAndSet(value, value + 1L)) break
                        }
                        didWork = true
                        owner.incomingChanged.notifyChanged()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("YoMedia", "fetch failed", e)
                    }
                }

                // Doubles while idle (1000, 2000, 4000 ms…) up to capBackoff's limit, and resets
                // after any work.
                backoffMs = if (didWork) 1000L else capBackoff(backoffMs shl 1)
                // A wake-up before the timeout resets the backoff.
                if (withTimeoutOrNull(backoffMs) { owner.awaitWakeUp() } != null) {
                    backoffMs = 1000L
                }
            }
        }
    }
}
