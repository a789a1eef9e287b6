/*
 * Applies batches of daemon events to the shared account state and migrates a legacy install's
 * identity into a stored migration item. processEvents makes two passes under processMutex. The
 * first updates recentGroupKeys and, only when the batch holds messages, handles every event
 * against a contact snapshot. The callback and syncHistory then run outside the lock, and the
 * second pass applies profile, device, sent and identity events, persists, and acknowledges. The
 * lateinit fields must be set before any method runs.
 */
package unnamed

import android.content.Context
import java.io.File
import org.json.JSONObject
import uniffi.oy.SyncedItem
import uniffi.oy.syncedItemEncode
import uniffi.oy.syncedItemVersion
import uniffi.yo.LegacySource
import uniffi.yo.ListKind
import uniffi.yo.MessageKind
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import uniffi.yo.legacyIdentity
import uniffi.yo.usernameSkeleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Processes batches of daemon events for the account and migrates legacy
 * on-device state.
 */
class YoSyncManager {
    /** Keys of already handled sent events, bounded to the most recent 2000. */
    val recentOutgoing = LinkedHashSet<String>()
    /**
     * Entries are removed for any user named by a message, new-chat or sent event in a batch.
     */
    val recentGroupKeys = LinkedHashSet<String>()
    lateinit var syncSignal: SyncSignal
    lateinit var eventStore: EventStore

    lateinit var context: Context

    /** Live account state. */
    lateinit var state: MutableStateFlow<AccountState>

    /** Read-only view of [state]. */
    lateinit var stateView: StateFlow<AccountState>

    lateinit var secureStore: SecureStore

    lateinit var contactIndex: ContactIndex

    var username: String? = null

    var lastDisconnectMillis: Long = 0L

    /**
     * Compared by identity (!==) in processEvents so that batches from a replaced client are
     * dropped.
     */
    @Volatile var client: YoClient? = null

    @Volatile var clientGeneration: Long = 0L

    val processMutex = Mutex()

    lateinit var taskScheduler: TaskSchedulerAdapter

    var wasListening: Boolean? = null

    lateinit var listenMutex: Mutex

    lateinit var stateHolder: ProfileHolder

    /** Process a batch of daemon events and acknowledge them. Events from a
     *  client that is no longer current are dropped. */
    suspend fun processEvents(events: List<YoEvent>, client: YoClient?, callback: CompletionCallback?) {
        // An empty batch, a missing client or a stale client still completes the callback but
        // acknowledges nothing.
        if (events.isEmpty() || client == null || client !== this.client) {
            callback?.onComplete()
            return
        }
        // Built once from the whole batch, so handleEvent sees names from profile events anywhere
        // in it; if a user appears twice, the last name wins.
        val profileNames = events.filterIsInstance<YoEvent.Profile>().associate { it.user to it.name }

        processMutex.withLock {
            // withLock is inline, so this return leaves processEvents entirely: the callback,
            // history sync and acknowledgement are all skipped when the client changed while
            // waiting.
            if (client !== this.client) return
            for (event in events) {
                when (event) {
                    is YoEvent.Message -> recentGroupKeys.remove(event.user)
                    is YoEvent.NewChat -> recentGroupKeys.remove(event.user)
                    is YoEvent.Sent -> recentGroupKeys.remove(event.user)
                    else -> Unit
                }
            }
            // Contacts are fetched once per pass as a map keyed by user; in this case every event,
            // not only messages, goes through handleEvent here as well as in the second pass.
            if (events.any { it is YoEvent.Message || it is YoEvent.GroupMessage }) {
                val contactsById = client.contacts().associateBy { it.user }
                for (event in events) {
                    handleEvent(event, profileNames, contactsById)
                }
            }
        }
        // Fires after the first pass, before the second pass updates state and acknowledges the
        // events.
        callback?.onComplete()
        syncHistory()

        processMutex.withLock {
            if (client !== this.client) return
            // Fetched again for the second pass, after syncHistory has run outside the lock.
            val contactsById = client.contacts().associateBy { it.user }
            for (event in events) {
                if (event is YoEvent.Profile) {
                    applyToState { it.withProfile(event) }
                }
                if (event is YoEvent.DeviceAdded) {
                    state.update { it.copy(deviceAdded = true) }
                }
                if (event is YoEvent.Sent) {
                    val chat = stateView.value.chats.firstOrNull { it.user == event.user }
                    if (chat != null) {
                        // For example, chat key "k1" and sentAtMs 1700 give "sent/k1/1700", so the
                        // same sent event seen in a later batch is ignored.
                        val key = "sent/${chat.key()}/${event.sentAtMs}"
                        val isNew = if (!recentOutgoing.add(key)) {
                            false
                        } else {
                            // LinkedHashSet keeps insertion order, so first() is the oldest key;
                            // adding the 2001st key evicts it.
                            if (recentOutgoing.size > 2000) {
                                recentOutgoing.remove(recentOutgoing.first())
                            }
                            true
                        }
                        if (isNew) {
                            // Photo and video sends go to their own lists; every other kind counts
                            // as a YO.
                            val listKind = when (event.kind) {
                                is MessageKind.Photo -> ListKind.PHOTO
                                is MessageKind.Video -> ListKind.VIDEO
                                else -> ListKind.YO
                            }
                            moveChatToTop(chat, kind = listKind)
                            markActivity(chat, true, event.sentAtMs.toLong())
                        }
                    }
                }
                if (event is YoEvent.IdentityChanged) {
                    val chat = stateView.value.chats.firstOrNull { it.user == event.user }
                    if (chat != null) {
                        // Clears verification on the matching chat and records the change; a user
                        // with no contact entry counts as confirmed.
                        state.update { current ->
                            val chats = current.chats.map {
                                if (it.id == chat.id) it.copy(verified = false) else it
                            }
                            val unconfirmed = contactsById[event.user]?.unconfirmed == true
                            current.copy(chats = chats, identityChange = IdentityChange(chat, unconfirmed))
                        }
                    }
                }
                handleEvent(event, profileNames, contactsById)
            }
            persistState()
            // State is persisted before the events are acknowledged to the client.
            client.acknowledge(events)
        }
        // Reached only when both passes ran for the current client.
        syncSignal.notifySynced()
    }

    /** Moves identity and recovery data of a legacy install into a synced
     *  migration item, then removes the legacy files. */
    fun migrateLegacyState() {
        val store = secureStore
        // Does nothing unless legacy files exist.
        if (storagePaths().legacyFiles().isNotEmpty()) {
            // An existing migration item is never rebuilt, but the store is still cleared and the
            // files deleted below.
            if (store.read("migration") == null) {
                // Null when the "ui" entry is missing or has no username.
                val legacyUsername = store.read("ui")?.let { bytes ->
                    JsonUtils.optStringOrNull(JSONObject(String(bytes, Charsets.UTF_8)), "username")
                }
                val paths = storagePaths()
                val stateKey = store.read("state-key")
                val dir = paths.dataDir
                // Both legacy state files are offered to legacyIdentity, each with its own format
                // byte; an absent state key gives an empty key list.
                val sources = listOf(
                    File(dir, "yo-state.sqlite") to 3.toUByte(),
                    File(dir, "yo-state") to 0.toUByte(),
                ).map { (file, format) ->
                    LegacySource(file.path, format, listOfNotNull(stateKey), false, null)
                }
                val identity = legacyIdentity(sources)
                val recovery = store.read("recovery")?.decodeToString()
                var item: SyncedItem? = null
                // An item is built only with a username and at least one of an identity or a
                // recovery string.
                if (legacyUsername != null && (identity != null || recovery != null)) {
                    // Ed25519 identities carry no explicit item version.
                    val ed25519 = identity?.ed25519 == true
                    item = SyncedItem(
                        legacyUsername,
                        ByteArray(0),
                        identity?.secret ?: ByteArray(0),
                        false,
                        recovery != null,
                        null,
                        null,
                        recovery,
                        null,
                        if (ed25519) null else syncedItemVersion(),
                        null,
                    )
                }
                if (item != null) {
                    // The storage key is written before the migration item itself.
                    identity?.storageKey?.let { store.write("migration-storage", it) }
                    store.write("migration", syncedItemEncode(item))
                }
            }
            store.clear()
            for (file in storagePaths().legacyFiles()) {
                file.delete()
            }
        }
    }

    suspend fun openInvite(invite: ChatInvite) {
        state.update { it.copy(inviteError = null) }
        // Without a client the invite is ignored after the error is reset.
        val client = this.client ?: return
        // Only invites whose user is not yet added create a contact; the chat is opened only if
        // findChat returns one.
        if (!invite.alreadyAdded) {
            addContact(client, invite.user, invite.name, false)
        }
        val chat = findChat(invite.user, invite.name) ?: return
        openChat(chat)
    }

    /** True if a registration file exists for the username; false on any error. */
    fun hasRegistration(s: String): Boolean = runCatching {
        val store = secureStore
        // The file name comes from the username's skeleton, so usernames with the same skeleton
        // share one registration file.
        val ref = "registration-${FileNameCodec.encode(usernameSkeleton(s).toByteArray(Charsets.UTF_8))}"
        // Synchronized on the store object.
        synchronized(store) {
            File(store.directory(), ref).exists()
        }
    }.getOrDefault(false)
}
