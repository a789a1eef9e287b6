/*
 * Keeps the queue of outgoing photos and videos and the list of received ones, persisting both as
 * encrypted JSON in the vault, with each item's blob and thumbnail under its own file key. Every
 * read or change of the two lists, the timer maps and the job maps happens under mutex, and a
 * change is saved and then pushed to the state flows through publishOutbox or publishTimers. load
 * must run before any save, since both save methods check loaded. epoch, raised by reset, lets
 * work begun earlier see that its items are gone. Sending and uploading go through startSync,
 * which launches the sync coroutine.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import app.jalvero.android.floss.R
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import uniffi.yo.ListKind
import uniffi.yo.MessageKind
import uniffi.yo.ProductProblem
import uniffi.yo.YoClient
import uniffi.yo.productProblemPassing
import uniffi.yo.sealMedia

class MediaSyncManager {
    lateinit var taskScheduler: TaskScheduler
    /**
     * Set by startSync when it launches the sync coroutine; while it stays true, further startSync
     * calls do nothing.
     */
    lateinit var syncScheduled: AtomicBoolean
    lateinit var context: Context
    lateinit var store: SecureVault
    /**
     * Each change assigns a new list, so a method can keep the old one and put it back if the save
     * throws.
     */
    lateinit var outbox: List<MediaItem>
    lateinit var inbox: List<InboxItem>
    /**
     * Set by load once both lists are read; reset clears it so the next load rereads the vault,
     * and saveOutbox and saveInbox refuse to run while it is false.
     */
    var loaded: Boolean = false
    lateinit var sessionHolder: ClientHolder
    // The graph (StateDispatcher case 16) makes these two as the download and upload clocks' states.
    @Suppress("UNCHECKED_CAST")
    val timerState get() = downloadClockState as MutableStateFlow<Map<String, ExpiryTimer>>
    lateinit var uploadClock: AppStateHolder<*>
    lateinit var downloadClock: AppStateHolder<*>
    lateinit var uploadClockState: MutableStateFlow<Map<String, Any?>>
    lateinit var downloadClockState: MutableStateFlow<Map<String, Any?>>
    lateinit var scope: CoroutineScope
    @Suppress("UNCHECKED_CAST")
    val outboxState get() = uploadClockState as MutableStateFlow<Map<String, List<OutboxEntry>>>
    /**
     * fetchPhoto re-checks its item on every value; reset raises it.
     */
    lateinit var revision: MutableStateFlow<Long>
    /**
     * Holds the timer jobs that startTimerJob launches, one per receiver, so a newer timer,
     * discardHeldMessages or reset can cancel the old job.
     */
    lateinit var uploadJobs: MutableMap<String, Job>
    /**
     * One job per contact key from scheduleExpiry, cancelled when that key gets a new timer.
     */
    lateinit var downloadJobs: MutableMap<String, Job>
    lateinit var outgoingTimers: MutableMap<String, ExpiryTimer>
    lateinit var incomingTimers: MutableMap<String, ExpiryTimer>
    lateinit var mutex: Mutex
    /**
     * Receivers whose outgoing timer resumeTimer paused; rearmTimer removes the entry, and a held
     * send to a receiver in this set starts paused.
     */
    lateinit var expiryIds: MutableSet<String>
    /**
     * sendMedia and onSendFailed compare a value read earlier against this to drop work from
     * before a reset.
     */
    var epoch: Int = 0
    @JvmField
    var delayMs: Long = 0L
    lateinit var secondaryMutex: Mutex
    /**
     * resumeTimer and rearmTimer act only while its current() equals the revealEpoch they are
     * given.
     */
    lateinit var epochSource: ClientHolder
    lateinit var flushWorker: ConnectivityTask
    /**
     * markConsumed sends and awaitWakeUp receives; trySend drops the signal when the channel
     * cannot take it.
     */
    lateinit var wakeSignal: Channel<Any?>
    /**
     * Receivers that had a missed or failed item at the last notifyPending, so presenceNotifier
     * hears only about changes.
     */
    lateinit var flaggedChats: Set<String>
    @JvmField
    var presenceNotifier: ActionDispatcher2? = null

    /** Hands the events of a send or an upload to the controller (AccountRecovery.processEvents). */
    lateinit var logger: ClientCallCoroutine
    lateinit var mediaFactory: LifecycleHook

    /** Told when a queued item went out; [MediaSentListener.onSent] says whether it was the chat's last. */
    var listener: MediaSentListener? = null

    /**
     * Reads the entry under the "thumb-" key, the key sendMedia writes with an item id; null means
     * nothing is stored there.
     */
    suspend fun loadThumbnail(chatId: String): ByteArray? = mutex.withLock { store.readEncrypted("thumb-$chatId") }

    /**
     * Returns a new list of the received items not yet opened, ordered by ContactComparator.
     */
    suspend fun listUnconsumed(): List<InboxItem> = mutex.withLock {
        inbox.filter { !it.consumed }.sortedWith(ContactComparator())
    }

    /**
     * True while any queued item has this id, whether it is held or not.
     */
    suspend fun isHeld(mediaId: String): Boolean = mutex.withLock { outbox.any { it.id == mediaId } }

    /**
     * Waits for the item to be ready, returns its bytes and marks it consumed; the stored file
     * stays until load or discardInbox removes consumed items.
     */
    suspend fun fetchPhoto(item: InboxItem): ByteArray {
        // first runs the check on the current revision and again on each later one, so the call
        // stays suspended until some change marks the item ready, or until it is cancelled.
        revision.first { mutex.withLock { inbox.any { it.id == item.id && it.ready } } }
        return mutex.withLock {
            // A missing file throws IllegalStateException carrying the localized message.
            val data = store.readEncrypted(Delay.inboxFileKey(item.id))
                ?: error(context.getString(R.string.photo_unavailable))
            val previous = inbox
            inbox = inbox.map { if (it.id == item.id) it.copy(consumed = true) else it }
            // Restoring the old list when the save throws keeps memory and the vault in agreement.
            try { saveInbox() } catch (error: Exception) { inbox = previous; throw error }
            data
        }
    }

    suspend fun queueMedia(
        id: String,
        target: String,
        sender: String,
        payload: MessageKind?,
        sentAtMs: Long,
    ) {
        // Any other payload kind, or null, returns at once without loading or storing anything.
        val incoming = when (payload) {
            is MessageKind.Photo -> payload.media
            is MessageKind.Video -> payload.media
            else -> return
        }
        load()
        mutex.withLock {
            // A known id is ignored, so the same message delivered twice adds only one item.
            if (inbox.any { it.id == id }) return@withLock
            val previous = inbox
            val next = previous + InboxItem(
                id = id,
                target = target,
                sender = sender,
                media = incoming,
                video = payload is MessageKind.Video,
                durationMs = if (payload is MessageKind.Video) payload.durationMs.toInt() else 0,
                at = sentAtMs,
                ready = false,
                consumed = false,
            )
            inbox = next
            try { saveInbox() } catch (error: Exception) { inbox = previous; throw error }
        }
        // Runs even for a known id, since return@withLock leaves only the locked block.
        flushWorker.trigger()
    }

    /**
     * Clears the failed flag on queued items to sender, or on all items when sender is null, which
     * makes them eligible again for uploadOutgoing; the outbox is saved only when some flag
     * changed.
     */
    suspend fun markConsumed(sender: String?) {
        load()
        mutex.withLock {
            val had = outbox.any { it.failed && (sender == null || it.target == sender) }
            if (had) {
                outbox = outbox.map {
                    if (it.failed && (sender == null || it.target == sender)) it.copy(failed = false) else it
                }
                saveOutbox()
            }
        }
        // Wakes a loop blocked in awaitWakeUp, and startSync covers the case where no loop is
        // running.
        wakeSignal.trySend(Unit)
        startSync()
    }

    /**
     * Deletes each item's file and thumbnail, then drops those ids from inbox; ids not in inbox
     * only lose their files.
     */
    suspend fun discardInbox(items: List<InboxItem>) {
        mutex.withLock {
            for (item in items) {
                store.deleteFile(Delay.inboxFileKey(item.id))
                store.deleteFile("in-thumb-${item.id}")
            }
            inbox = inbox.filter { current -> items.none { it.id == current.id } }
            saveInbox()
        }
        flushWorker.trigger()
    }

    suspend fun scheduleExpiry(contact: Friend) {
        mutex.withLock {
            val key = contact.getDisplayName()
            // Counts up from 1 per name, so a new timer never equals the one it replaces.
            val generation = (incomingTimers[key]?.count ?: 0) + 1
            // For example, undoSeconds of 5 gives 5000 ms.
            val durationMs = contact.undoSeconds * 1000L
            val timer = ExpiryTimer(
                count = generation,
                deadlineAt = SystemClock.elapsedRealtime() + durationMs,
                durationMs = durationMs,
                video = false,
                kind = ListKind.YO,
                pausedRemaining = null,
            )
            incomingTimers[key] = timer
            publishTimers()
            // Cancelling the earlier job keeps one live job per key.
            downloadJobs.remove(key)?.cancel()
            downloadJobs[key] = scope.launch(Dispatchers.IO) {
                delay(durationMs)
                mutex.withLock {
                    // Whole timers are compared, so a job whose timer was replaced or removed
                    // leaves the newer state alone.
                    if (incomingTimers[key] != timer) return@withLock
                    incomingTimers.remove(key)
                    downloadJobs.remove(key)
                    publishTimers()
                }
            }
        }
    }

    suspend fun onSendFailed(item: MediaItem, error: Exception, sendEpoch: Int) {
        // A generic FAILED result is treated as NOT_SENT; any other problem passes through
        // unchanged.
        val problem = ProblemTracker.toProblem(error)
            .takeIf { it != ProductProblem.FAILED } ?: ProductProblem.NOT_SENT
        val cryptoGuarantee = productProblemPassing(problem)
        mutex.withLock {
            // A reset since the send began means the item is no longer queued, so nothing is
            // updated.
            if (sendEpoch != epoch) return@withLock
            outbox = outbox.map {
                if (it.id == item.id) it.copy(missed = !cryptoGuarantee) else it
            }
            saveOutbox()
            // Refreshes the flagged receivers, since the missed flag may have changed.
            notifyPending()
        }
        // Reported after the lock is released, and also when the epoch check skipped the update.
        ProblemTracker.reportProblem(problem, AckCallback(this))
    }

    suspend fun discardHeldMessages(peer: String) {
        mutex.withLock {
            val held = outbox.filter { it.target == peer && it.held }
            if (held.isNotEmpty()) {
                val previous = outbox
                outbox = outbox.filterNot { it.target == peer && it.held }
                try { saveOutbox() } catch (error: Exception) { outbox = previous; throw error }
                // Files are deleted only after the shorter list is saved, so a failed save leaves
                // both list and files in place.
                for (item in held) {
                    store.deleteFile("out-${item.id}")
                    store.deleteFile("thumb-${item.id}")
                }
                publishOutbox()
            }
            // Timers and jobs for peer go even when nothing was held; expiryIds keeps any entry
            // for peer.
            uploadJobs.remove(peer)?.cancel()
            downloadJobs.remove(peer)?.cancel()
            outgoingTimers.remove(peer)
            incomingTimers.remove(peer)
            publishTimers()
        }
    }

    suspend fun reset() {
        mutex.withLock {
            // Raising epoch first makes sends and failures that started before this call skip
            // their updates.
            epoch++
            uploadJobs.values.forEach { it.cancel() }
            uploadJobs.clear()
            expiryIds.clear()
            downloadJobs.values.forEach { it.cancel() }
            downloadJobs.clear()
            outgoingTimers.clear()
            incomingTimers.clear()
            inbox = emptyList()
            outbox = emptyList()
            // Only memory is cleared; the vault keeps both lists, and the next load rereads them.
            loaded = false
            timerState.value = emptyMap()
            outboxState.value = emptyMap()
            // Wakes fetchPhoto waiters, which re-check against the now empty inbox.
            revision.update { it + 1 }
            flaggedChats = emptySet()
        }
    }

    suspend fun sendMedia(
        receiver: String,
        source: ByteArray,
        width: Int,
        height: Int,
        video: Boolean,
        durationMs: Int,
        sendOnReveal: Boolean,
    ): String? {
        load()
        val client = sessionHolder.session.client
            ?: run { FileLogger.report(context.getString(R.string.sign_in_first)); return null }
        // Captured before the slow sealing and thumbnail work, which runs outside the lock.
        val sendEpoch = epoch
        val encrypted = sealMedia(source, width.toUShort(), height.toUShort())
        val thumbnailBytes = LifecycleHook.extractThumbnail(source, video)
        val item = MediaItem(
            id = UUID.randomUUID().toString(),
            sender = client.userId(),
            target = receiver,
            media = encrypted.media,
            video = video,
            durationMs = durationMs,
            held = sendOnReveal,
            uploaded = false,
            missed = false,
            failed = false,
        )

        mutex.withLock {
            // A changed session or a reset during sealing throws IllegalStateException here,
            // before anything is written.
            check(client === sessionHolder.session.client && sendEpoch == epoch)
            store.writeEncrypted("out-${item.id}", encrypted.ciphertext)
            val staged = outbox
            outbox = outbox + item
            if (thumbnailBytes != null) store.writeEncrypted("thumb-${item.id}", thumbnailBytes)
            try {
                saveOutbox(); publishOutbox()
            } catch (error: Exception) {
                // The rollback restores the list and deletes both files written above.
                outbox = staged
                store.deleteFile("out-${item.id}")
                store.deleteFile("thumb-${item.id}")
                throw error
            }
            if (sendOnReveal) {
                // Counts the new item too, since it is already appended; a second held photo to
                // the same receiver gives 2.
                val generation = outbox.count { it.target == receiver && it.held }
                val timer = ExpiryTimer(
                    count = generation,
                    deadlineAt = SystemClock.elapsedRealtime() + delayMs,
                    durationMs = delayMs,
                    video = video,
                    kind = if (video) ListKind.VIDEO else ListKind.PHOTO,
                    pausedRemaining = if (receiver in expiryIds) delayMs else null,
                )
                // One timer per receiver: a new held send replaces the old timer, and its expiry
                // releases every held item to that receiver, so earlier items wait for the new
                // deadline.
                outgoingTimers[receiver] = timer
                publishTimers()
                startTimerJob(receiver, timer)
            }
        }
        startSync()
        return item.id
    }

    /**
     * Rewrites the whole list on each call; the sender goes under "owner", the name load reads
     * back.
     */
    fun saveOutbox() {
        check(loaded)
        val array = JSONArray()
        for (item in outbox) {
            array.put(
                JSONObject()
                    .put("id", item.id)
                    .put("owner", item.sender)
                    .put("target", item.target)
                    .put("media", Delay.mediaToJson(item.media))
                    .put("video", item.video)
                    .put("duration", item.durationMs)
                    .put("held", item.held)
                    .put("uploaded", item.uploaded)
                    .put("missed", item.missed)
                    .put("failed", item.failed),
            )
        }
        // toByteArray encodes UTF-8, which String(bytes) in load decodes.
        store.writeEncrypted("outbox", array.toString().toByteArray())
    }

    fun saveInbox() {
        check(loaded)
        val array = JSONArray()
        for (item in inbox) {
            array.put(
                JSONObject()
                    .put("id", item.id)
                    .put("target", item.target)
                    .put("sender", item.sender)
                    .put("media", Delay.mediaToJson(item.media))
                    .put("video", item.video)
                    .put("duration", item.durationMs)
                    .put("at", item.at)
                    .put("ready", item.ready)
                    .put("consumed", item.consumed),
            )
        }
        // Stored under "received", the key load reads the inbox from.
        store.writeEncrypted("received", array.toString().toByteArray())
    }

    // A paused timer (one with a remaining time kept aside) gets no job until it is rearmed.
    fun startTimerJob(target: String, timer: ExpiryTimer) {
        // Cancelling first means a paused timer leaves no running job behind.
        uploadJobs.remove(target)?.cancel()
        if (timer.pausedRemaining != null) return
        uploadJobs[target] = scope.launch(Dispatchers.IO) {
            // A deadline already past gives a delay of zero or less, which returns at once.
            delay(timer.deadlineAt - SystemClock.elapsedRealtime())
            mutex.withLock {
                if (outgoingTimers[target] != timer) return@withLock
                outgoingTimers.remove(target)
                uploadJobs.remove(target)
                publishTimers()
                // Expiry clears held on every item to the target, then saves and publishes.
                outbox = outbox.map { if (it.target == target && it.held) it.copy(held = false) else it }
                saveOutbox()
                publishOutbox()
            }
            // Called after the lock is released.
            startSync()
        }
    }

    /** Pauses the outgoing timer for the target, keeping its remaining time. */
    suspend fun resumeTimer(target: String, revealEpoch: Long) {
        // The target is marked paused before the timer lookup, so it is marked even with no timer
        // and a later held send starts paused.
        mutex.withLock {
            if (epochSource.current().toLong() != revealEpoch) return@withLock
            expiryIds += target
            val timer = outgoingTimers[target] ?: return@withLock
            val remaining = timer.remainingAt(SystemClock.elapsedRealtime())
            val paused = timer.copy(pausedRemaining = remaining)
            outgoingTimers[target] = paused
            publishTimers()
            // With pausedRemaining set, startTimerJob cancels the running job and starts none.
            startTimerJob(target, paused)
        }
    }

    /** Restarts a paused outgoing timer from its remaining time. */
    suspend fun rearmTimer(target: String, revealEpoch: Long) {
        mutex.withLock {
            // On an epoch mismatch the || stops before remove, so the mark stays; otherwise the
            // mark is removed even if no timer or kept time follows.
            if (epochSource.current().toLong() != revealEpoch || !expiryIds.remove(target)) return@withLock
            val timer = outgoingTimers[target] ?: return@withLock
            val remaining = timer.pausedRemaining ?: return@withLock
            // For example, 3000 ms kept aside gives a deadline 3000 ms from now.
            val resumed = timer.copy(deadlineAt = SystemClock.elapsedRealtime() + remaining, pausedRemaining = null)
            outgoingTimers[target] = resumed
            publishTimers()
            startTimerJob(target, resumed)
        }
    }

    suspend fun load() {
        mutex.withLock {
            if (loaded) return@withLock
            // A missing entry gives an empty list; a malformed one throws and leaves loaded false.
            outbox = store.readEncrypted("outbox")?.let { bytes ->
                JsonArrays.toList(JSONArray(String(bytes))).map { value ->
                    val item = value as JSONObject
                    // missed and failed use optBoolean, so entries without those keys load as
                    // false; consumed is read the same way below.
                    MediaItem(
                        id = item.getString("id"),
                        sender = item.getString("owner"),
                        target = item.getString("target"),
                        media = Delay.mediaFromJson(item.getJSONObject("media")),
                        video = item.getBoolean("video"),
                        durationMs = item.getInt("duration"),
                        held = item.getBoolean("held"),
                        uploaded = item.getBoolean("uploaded"),
                        missed = item.optBoolean("missed"),
                        failed = item.optBoolean("failed"),
                    )
                }
            } ?: emptyList()
            inbox = store.readEncrypted("received")?.let { bytes ->
                JsonArrays.toList(JSONArray(String(bytes))).map { value ->
                    val item = value as JSONObject
                    InboxItem(
                        id = item.getString("id"),
                        target = item.getString("target"),
                        sender = item.getString("sender"),
                        media = Delay.mediaFromJson(item.getJSONObject("media")),
                        video = item.getBoolean("video"),
                        durationMs = item.getInt("duration"),
                        at = item.getLong("at"),
                        ready = item.getBoolean("ready"),
                        consumed = item.optBoolean("consumed"),
                    )
                }
            } ?: emptyList()
            // Held items and their files are discarded, so a send still waiting for its timer does
            // not survive a reload.
            for (item in outbox) if (item.held) {
                store.deleteFile("out-${item.id}")
                store.deleteFile("thumb-${item.id}")
            }
            outbox = outbox.filterNot { it.held }
            for (item in inbox) if (item.consumed) {
                store.deleteFile(Delay.inboxFileKey(item.id))
                store.deleteFile("in-thumb-${item.id}")
            }
            inbox = inbox.filterNot { it.consumed }
            // Set before the saves, which check it.
            loaded = true
            saveOutbox()
            saveInbox()
            publishOutbox()
            notifyPending()
        }
    }

    fun publishOutbox() {
        // For example, two items to A and one to B give A with two entries and B with one;
        // receivers with no items are absent.
        outboxState.value = outbox.groupBy({ it.target }) { OutboxEntry(it.id, it.video) }
    }

    fun publishTimers() {
        // On a key present in both maps the outgoing timer wins, since the right side of +
        // overrides.
        timerState.value = incomingTimers + outgoingTimers
    }

    fun notifyPending() {
        // For example, flagged A and B then pending B and C gives C true and A false; B is not
        // told again.
        val pending = outbox
            .filter { it.missed || it.failed }
            .map { it.target }
            .toSet()
        val previous = flaggedChats
        flaggedChats = pending
        (pending - previous).forEach { presenceNotifier?.apply(it, true) }
        (previous - pending).forEach { presenceNotifier?.apply(it, false) }
    }

    fun startSync() {
        // Only the call that flips the flag from false to true launches the coroutine.
        if (!syncScheduled.compareAndSet(false, true)) return
        scope.launch(Dispatchers.IO) {
            SyncMediaCoroutine(this@MediaSyncManager)(this)
        }
    }

    /** Waits until markConsumed wakes the sync loop. */
    suspend fun awaitWakeUp() {
        // Each signal sent by markConsumed releases one waiting receive.
        wakeSignal.receive()
    }

    /**
     * Uploads, at most [permits] at a time, the blobs of this account's queued items that are not on
     * the hub yet; each upload (MediaUploadCoroutine) runs as a child of [scope].
     */
    fun uploadOutgoing(scope: CoroutineScope, outgoing: List<MediaItem>, client: YoClient, permits: Semaphore, generation: Int) {
        for (item in outgoing) {
            // Skips items already uploaded, marked failed, or queued under another user id.
            if (item.uploaded || item.failed || item.sender != client.userId()) continue
            scope.launch { MediaUploadCoroutine(permits, client, this@MediaSyncManager, generation, item)() }
        }
    }
}
