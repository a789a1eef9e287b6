/*
 * Turns client events into recorded messages, activity counters, alerts and notifications, and
 * rebuilds the conversation list from the client's friends, contacts and groups. An arriving
 * message is matched to an entry in `stateHolder`'s current entries, stored in `eventStore`,
 * de-duplicated through `pendingIds`, then applied via `applySnapshot` and counted by
 * `recordActivity`. Counters and the published entry list live in `state` and are only written
 * through compare-and-set loops, so concurrent writers retry instead of overwriting each other.
 * Every `lateinit` field must be assigned before any method runs, and a null `client` makes the
 * client-dependent steps skip.
 */
package unnamed

import android.content.Context
import android.media.SoundPool
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoContact
import uniffi.yo.YoEvent
import uniffi.yo.YoFriend
import uniffi.yo.YoGroup
import uniffi.yo.usernameSkeleton

public class YoSyncManager {
    /** Ids of recently arrived messages, used to skip repeats. */
    lateinit var pendingIds: LinkedHashSet<String>
    
    /** Users whose contacts are left out of the contact sync. */
    lateinit var pendingKeys: LinkedHashSet<String>
    
    /**
     * When true, an arriving message plays the alert sound, calls `alertSink` and resyncs its
     * group, and no notification is posted.
     */
    @Volatile
    var background: Boolean = false
    
    lateinit var eventStore: EventStore
    
    lateinit var notifier: Notifier
    
    lateinit var alertSink: AlertSink
    
    /**
     * Its value holds the sound pool and the sound id that `onMessageArrived` plays.
     */
    lateinit var alertCompletionPort: SyncSignal<Pair<SoundPool, Int>>
    
    lateinit var counter: AtomicLong
    
    lateinit var scheduler: DiagnosticLog
    
    lateinit var context: Context
    
    /**
     * Written only by compare-and-set loops, which retry when another writer changes the value
     * first.
     */
    lateinit var state: FlagState<ChatState>
    
    lateinit var stateHolder: JobHandle
    
    lateinit var eventStorage: SyncQueue
    
    lateinit var saveStateConstraints: SyncSignal<Boolean>
    
    lateinit var username: String
    
    lateinit var backupConfig: BackupConfig
    
    /**
     * A null value is read as "not running" by `launchSync`, and it makes the sync and blocking
     * calls skip their client work.
     */
    @Volatile
    var client: YoClient? = null
    
    /**
     * Held for the whole of `syncContactsAndGroups` so that two syncs never compute from the same
     * base list and overwrite each other's result.
     */
    lateinit var mutex: Mutex
    
    var crashState: Boolean? = null
    
    lateinit var mutex2: Mutex
    
    lateinit var memberDirectory: LinkedHashMap<String, Any>
    
    lateinit var secureStore: SecureStore
    
    /**
     * Records one arriving message, updates the counters, and either plays the
     * alert sound or posts a notification.
     */
    public suspend fun onMessageArrived(
        event: YoEvent?,
        nameByUser: LinkedHashMap<String, String?>,
        userByName: Map<String, YoContact>,
    ) {
        // Only direct and group messages are handled; null and other events are ignored.
        if (event == null) return
        val user: String
        when (event) {
            is YoEvent.Message -> {
                user = event.user
            }
            
            is YoEvent.GroupMessage -> {
                user = event.user
            }
            
            else -> return
        }
        // Group messages are matched by group id, and direct messages by sender; with no matching
        // entry nothing is recorded.
        val groupId = (event as? YoEvent.GroupMessage)?.group
        val current = stateHolder.current.value
        val entry = current.entries.firstOrNull { entry ->
            if (groupId != null) entry.groupId == groupId
            else entry.user == user
        } ?: return
        val sentAt: ULong
        val kind: MessageKind
        when (event) {
            is YoEvent.Message -> {
                sentAt = event.sentAtMs
                kind = event.kind
            }
            
            is YoEvent.GroupMessage -> {
                sentAt = event.sentAtMs
                kind = event.kind
            }
            
            else -> return
        }
        // For a blocked conversation the message is not stored, counted or announced.
        if (entry.blocked) return
        // For example, key "c1", user "u9" and sentAt 1700 give "c1/u9/1700".
        val id = "${entry.conversationKey}/$user/$sentAt"
        // The store call comes before the duplicate check, so a repeated arrival is still stored
        // each time; only the steps below are skipped for repeats.
        eventStore.record(id, entry.conversationKey, user, kind, sentAt)
        if (!pendingIds.add(id)) return
        // Insertion order makes `first()` the oldest id, so adding the 2001st id evicts the
        // earliest one and keeps the set at 2000.
        val eventBound = 2000
        if (pendingIds.size > eventBound) {
            pendingIds.remove(pendingIds.first())
        }
        // Drops the text up to the first '/', so "c1/u9/1700" logs as "u9/1700"; an id without '/'
        // is kept whole.
        val reference = id.substringAfter('/', id)
        
        Diagnostics.log("arrival $reference")
        Diagnostics.event("arrival")
        applySnapshot(
            ConversationEvent.ActivityRecorded(
                entry, kind, id, user,
            ),
        )
        // Uses the arrival time on this device, not the sender's `sentAt`, and counts the message
        // as inbound.
        recordActivity(entry, outbound = false, sentAt = System.currentTimeMillis())
        if (background) {
            alertCompletionPort.value.let { (pool, playId) ->
                pool.play(playId, 1f, 1f, 1, 0, 1f)
            }
            alertSink(Unit)
        }
        val server = userByName[user]
        val known = current.entries.firstOrNull { entry -> entry.user == user }
        // Takes the first of: a non-blank local name, a non-blank contact name, the contact's
        // first handle, or the username of the first entry for this sender unless it is the user's
        // own name.
        val baseDisplayName = (nameByUser[user]?.takeIf { it.isNotBlank() }
            ?: server?.name?.takeIf { it.isNotBlank() }
            ?: server?.handles?.firstOrNull()
            ?: known?.username?.takeIf { it != username })
        val displayName = baseDisplayName
        // A missing name is only logged; the notification is still posted with a null name.
        if (displayName == null) {
            scheduler.warn(
                reason = if (groupId == null) "unknownSender" else "unknownGroupSender",
            )
        }
        if (background) {
            // In the background, refreshes only this message's conversation.
            client?.let {
                syncGroups(it, listOf(entry.conversationKey))
            }
        }
        try {
            // Returning here, inside the try, means notifications are posted only in the
            // foreground.
            if (background) return
            // Gives the entry's position among non-blocked entries; with entries [A, B blocked,
            // C], C gets 1.
            val unreadIndex = current.entries.asSequence().filter { !it.blocked }.indexOf(entry)
            notifier.post(
                conversationKey = entry.conversationKey,
                transport = id,
                kind = kind,
                entry = entry,
                displayName = displayName,
                senderUser = user,
                color = known?.color,
                selfUser = client?.userId(),
                unreadOrdinal = unreadIndex,
            )
        } catch (_: SecurityException) {
            // Posting may be refused by the platform.
        }
    }
    
    /** Runs the start request unless a client is already running. */
    public fun launchSync() {
        // The single call below always passes `allowed` as true, so when no client exists the sync
        // is enqueued and storage is then flushed if a client is set by that time.
        val isRunning: () -> Boolean = { client != null }
        val start: () -> Unit = { enqueueSync() }
        val onAllowed: (Boolean) -> Unit = { start() }
        val onSettled: (Boolean) -> Unit = { client?.let(::flushStorage) }
        if (isRunning()) return
        val request: (Any?, Boolean) -> Unit = { _, allowed ->
            if (allowed) onAllowed(allowed)
            onSettled(allowed)
        }
        request(null, true)
    }
    
    /**
     * Blocks or unblocks the conversation's contact on the client, then resyncs
     * contacts and groups.
     */
    public suspend fun setContactBlocked(entry: ChatEntry, blocked: Boolean) {
        // The conversation key is what gets passed to the client as the user to block.
        val user = entry.conversationKey
        client?.setBlocked(user, blocked)
        // Resyncing pulls the changed `blocked` flag back into the entry list.
        syncContactsAndGroups()
        client?.let(::flushStorage)
        eventStore.reload()
    }
    
    /**
     * Counts one message for [entry]. Outbound messages raise the sent counter and
     * the entry's latest outbound time (never moving it back); inbound messages
     * raise the received counter and set the entry's latest inbound time.
     */
    public fun recordActivity(entry: ChatEntry, outbound: Boolean, sentAt: Long) {
        // Each retry rebuilds from a fresh snapshot, so no concurrent increment is lost.
        while (true) {
            val current = state.value
            val sentSequence = current.sent + if (outbound) 1 else 0
            val receivedSequence = current.received + if (outbound) 0 else 1
            val contactLabel = entry.label
            val nextCount = (current.counts[contactLabel] ?: 0L) + 1
            // The earlier snapshot is never changed in place: an empty map becomes a new
            // single-entry map, and any other map is copied before the put.
            val counts = if (current.counts.isEmpty()) {
                Collections.singletonMap(contactLabel, nextCount)
            } else {
                LinkedHashMap(current.counts).apply { put(contactLabel, nextCount) }
            }
            val lastSeen = if (outbound) {
                val previous = current.lastSeen[contactLabel] ?: 0L
                // An older outbound time never replaces a newer one: a stored 500 and a `sentAt`
                // of 300 leave 500.
                val newer = maxOf(sentAt, previous)
                if (current.lastSeen.isEmpty()) {
                    Collections.singletonMap(contactLabel, newer)
                } else {
                    LinkedHashMap(current.lastSeen).apply { put(contactLabel, newer) }
                }
            } else {
                current.lastSeen
            }
            // Inbound messages overwrite `lastRead` with `sentAt`, even when it is older than the
            // stored value.
            val activity = if (!outbound) {
                if (current.lastRead.isEmpty()) {
                    Collections.singletonMap(contactLabel, sentAt)
                } else {
                    LinkedHashMap(current.lastRead).apply { put(contactLabel, sentAt) }
                }
            } else {
                current.lastRead
            }
            if (state.compareAndSet(
                    current,
                    current.copy(
                        counts = counts,
                        lastSeen = lastSeen,
                        lastRead = activity,
                        sent = sentSequence,
                        received = receivedSequence,
                    ),
                )
            ) break
        }
    }
    
    /** Marks one conversation read in the event store and in the visible state. */
    public suspend fun markConversationRead(entry: ChatEntry) {
        val conversationKey = entry.conversationKey
        eventStore.markRead(conversationKey)
        applySnapshot(ConversationEvent.ConversationRead(entry))
    }
    
    /**
     * Merges friends, then contacts, then groups into a copy of the current entries, publishes the
     * result with a compare-and-set, then enqueues a sync and persists the state; without a client
     * it returns and changes nothing.
     */
    public suspend fun syncContactsAndGroups() {
        mutex.withLock {
            // Returning inside `withLock` also releases the mutex.
            val client = client ?: return
            
            val contacts: List<YoContact> = client.contacts()
            // The merge starts from `stateHolder`'s entries, while the result is published to
            // `state`.
            var next: List<ChatEntry> = stateHolder.current.value.entries
            // 1) Friends: update known entries, add new ones.
            for (server: YoFriend in client.friends()) {
                val existing: ChatEntry? = next.firstOrNull { it.user == server.user }
                val contact: YoContact? = contacts.firstOrNull { it.user == server.user }
                // Name order is the friend's name, then the contact's first handle, then the
                // existing username, then the user's own username.
                val name: String = (server.name ?: contact?.handles?.firstOrNull()
                        ?: existing?.username
                        ?: username)
                
                val entry: ChatEntry
                if (existing != null) {
                    entry = existing.copy(
                        username = name,
                        color = server.color?.toInt() ?: existing.color,
                        blocked = server.blocked,
                    )
                } else {
                    entry = ChatEntry(
                        username = name,
                        color = server.color?.toInt() ?: ColorPalette.pick(next),
                        user = server.user,
                        blocked = server.blocked,
                    )
                }
                
                if (existing == null) {
                    next = next + entry
                } else {
                    // The entry is replaced in place by label, so its position in the list stays
                    // the same.
                    next = next.map { if (it.label == entry.label) entry else it }
                }
            }
            // Contacts: match by user, else an unbound 1:1 entry whose username matches a handle.
            val adjustedContacts = contacts.filter { !pendingKeys.contains(it.user) }
            for (server in adjustedContacts) {
                // Falls back to an unbound one-to-one entry whose username has the same skeleton
                // as one of the contact's handles; the copy below binds that entry to the
                // contact's user.
                val existing: ChatEntry? = (next.firstOrNull {
                    it.user == server.user
                } ?: next.firstOrNull { candidate ->
                    candidate.groupId == null && candidate.user == null &&
                        server.handles.any { usernameSkeleton(it) == usernameSkeleton(candidate.username) }
                })
                
                val base: ChatEntry = existing ?: ChatEntry(
                    username = (server.handles.firstOrNull() ?: server.name
                            ?: username),
                    color = ColorPalette.pick(next),
                    user = server.user,
                )
                // Blocked, gone, pending and bot flags are taken from the contact on every sync,
                // replacing the earlier values.
                val entry: ChatEntry = base.copy(
                    user = server.user,
                    blocked = server.blocked,
                    gone = server.gone,
                    pending = !server.accepted,
                    bot = server.bot,
                )
                
                if (existing == null) {
                    next = next + entry
                } else {
                    // Replacement uses the matched entry's label, because an entry bound by handle
                    // had no user before this sync.
                    next = next.map { if (it.label == existing.label) entry else it }
                }
            }
            
            // 2) Groups: keep only entries of groups that exist and were not left.
            val groups: List<YoGroup> = client.groups()
            // One-to-one entries always stay; group entries stay only while their group exists and
            // has not been left.
            next = next.filter { entry ->
                entry.groupId == null || groups.any { it.id == entry.groupId && !it.left }
            }
            
            for (group in groups) {
                // Left groups get no entry.
                if (group.left) continue
                
                val existing: ChatEntry? = next.firstOrNull { it.groupId == group.id }
                val entry: ChatEntry = (existing ?: ChatEntry(
                    username = group.name,
                    color = ColorPalette.pick(next),
                    groupId = group.id,
                ))
                // A group with an empty name is shown under the shared product text for groups.
                val label: String = group.name.ifEmpty { LibraryStrings.resolve(ProductText.GROUP) }
                val updated: ChatEntry = entry.copy(
                    username = label,
                    pending = !group.accepted,
                )
                
                if (existing == null) {
                    next = next + updated
                } else {
                    next = next.map { if (it.label == existing.label) updated else it }
                }
            }
            
            // 3) Publish the entries and the open-requests flag in one compare-and-set.
            while (true) {
                val current = state.value
                // The open-requests flag is read again on each retry, so it is published together
                // with `next`.
                val requestsOpen = client.requestsOpen()
                if (state.compareAndSet(
                        current,
                        current.copy(
                            entries = next,
                            requestsOpen = requestsOpen,
                        ),
                    )
                ) break
            }
            // Enqueued only after the new entries are visible in `state`.
            enqueueSync()
            
            // 4) Persist the new state.
            persistState()
        }
    }
}
