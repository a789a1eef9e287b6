/*
 * Owns the live YoClient and the work around it: registering or restoring an account, creating and
 * leaving groups, resending queued yos and restarting the event loop. Most operations read
 * `client` once and act on that captured instance, because the field can be replaced while they
 * suspend. Chat lists are read from chatStore.state, while session flags such as restoring,
 * signedIn and notice are changed through _state.update. clientGeneration counts how many clients
 * have been installed.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.icu.text.ListFormatter
import app.jalvero.android.YoConnectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoDoorSecret
import uniffi.yo.YoException
import uniffi.yo.YoList
import uniffi.yo.openBackup

class YoSyncManager {

    var cachedList: List<Any?>? = null

    var pendingKeys: LinkedHashSet<Any?>? = null

    lateinit var reconnectSignal: Channel<Unit>

    /** The background event loop for the live client. */
    var pollJob: Job? = null

    var refreshJob: Job? = null

    lateinit var errorHandler: ErrorHandler

    lateinit var context: Context

    lateinit var _state: MutableStateFlow<ChatState>

    lateinit var chatStore: ChatStore

    lateinit var scope: CoroutineScope

    lateinit var secureStore: SecureStore

    @Volatile
    var hasPasskeyDoor: Boolean = false

    var lastMessage: String? = null

    lateinit var clientConfig: ClientConfig

    @Volatile
    var client: YoClient? = null

    /** Bumped every time a new client is installed. */
    @Volatile
    var clientGeneration: Long = 0L

    lateinit var sendMutex: Mutex

    lateinit var notifier: Notifier

    /** Serializes restoring through a passkey. */
    lateinit var restoreMutex: Mutex

    lateinit var memberSnapshot: LinkedHashMap<String, Int>

    /** Chat key -> number of yos that still have to be sent. */
    lateinit var unsentCounts: LinkedHashMap<String, Int>

    lateinit var activeGroups: LinkedHashSet<String>

    var yoList: YoList? = null

    var typingJob: Job? = null

    var pendingTyping: Any? = null

    suspend fun createGroup(name: String, members: List<String>) {
        val client = client ?: return
        // The trimmed name goes through limitLength with 32, and only the first 19 members are
        // sent, so a 25-member list creates a group of 19.
        val created = client.createGroup(limitLength(32, name.trim()), members.take(19))
        processEvents(created.events, client, null)

        // The client may have been replaced while the events were processed.
        if (client !== this.client) return
        syncContactsAndGroups()

        // The new chat is opened only when members were given, and only if the sync above produced
        // an entry with the new groupId.
        if (members.isNotEmpty()) {
            val entry = chatStore.state.value.chats.firstOrNull { it.groupId == created.id }
            if (entry != null) {
                launchTask { openChat(entry) }
            }
        }

        val names = ArrayList<String>()
        // Only members that already have a chat entry matching their username get a display name;
        // unknown usernames are skipped without notice.
        for (member in members) {
            val displayName = chatStore.state.value.chats.firstOrNull { it.username == member }?.displayName
            if (displayName != null) {
                names.add(displayName)
            }
        }
        // Past four names, three are shown and the rest are summarised: 6 names give 3 names plus
        // a "more" string for 3. Exactly 4 names are all shown.
        val shown = if (names.size > 4) names.take(3) else names
        val more = if (shown.size < names.size) {
            listOf(
                context.resources.getQuantityString(
                    app.jalvero.android.floss.R.plurals.more_members,
                    names.size - shown.size,
                    names.size - shown.size,
                )
            )
        } else {
            emptyList()
        }
        val listed = shown + more
        // A null username is passed as an empty string.
        var text = context.getString(
            app.jalvero.android.floss.R.string.ui_made,
            chatStore.state.value.username ?: "",
            name.trim(),
        )
        // The member clause is added only when at least one name resolved; ListFormatter joins the
        // names in the device locale.
        if (listed.isNotEmpty()) {
            text = context.getString(
                app.jalvero.android.floss.R.string.with_members,
                text,
                ListFormatter.getInstance().format(listed),
            )
        }
        postSystemMessage(created.id, text, names, listOf(name.trim()))
    }

    suspend fun unlockWithPasskey(credential: PasskeyCredential) {
        restoreMutex.withLock {
            // Throws IllegalStateException if a client is already installed, so a restore never
            // replaces a live session.
            check(client == null)
            _state.update { it.copy(restoring = true) }
            try {
                val registered = registerThroughDoor(YoDoorSecret.Passkey(credential.secret), null)
                // false means the door reported NotOnYo, so no client was installed yet.
                if (!registered) {
                    // Not registered through this door: restore from the backup instead.
                    val backup = openBackup(
                        clientConfig,
                        credential.backupKey,
                        YoDoor.Passkey(credential.secret),
                        loadPinsForHost(),
                    ) ?: error(context.getString(app.jalvero.android.floss.R.string.no_passkey))
                    restoreBackup(backup, null)
                }
            } finally {
                _state.update { it.copy(restoring = false) }
            }
        }
    }

    suspend fun deleteAccount() {
        val client = this.client
        if (client != null) {
            // logout runs only after the server call returns; if deleteAccount throws, the local
            // session stays.
            client.deleteAccount()
            logout()
        }
    }

    suspend fun registerThroughDoor(secret: YoDoorSecret, recoveryKey: String?): Boolean {
        // The same stored key both opens the state database and is handed to the client.
        val key = secureStore.read("state-key")
        val client = try {
            YoClient.registerThroughDoorDb(clientConfig, stateDb().open(key), key, null, secret, 0u, "")
        } catch (e: YoException.NotOnYo) {
            return false
        }
        configureClient(client)
        this.client = client
        clientGeneration += 1L
        secureStore.delete("left")
        // A door other than the keychain renews the keychain door and stores it, so the keychain
        // door can be used for later sign-ins.
        if (secret !is YoDoorSecret.Keychain) {
            secureStore.write("keychain-door", client.renewKeychainDoor())
        }
        // The vault's key wins over the caller's; either one is stored as bytes and exposed in
        // state.
        val recovery = client.vaultRecoveryKey() ?: recoveryKey
        if (recovery != null) {
            secureStore.write("recovery", recovery.toByteArray())
        }
        hasPasskeyDoor = client.vaultDoors().any { it.kind.toInt() == 2 }
        // Chats are cleared here and filled again by syncContactsAndGroups once the state is
        // persisted.
        _state.update {
            it.copy(
                username = client.username(),
                chats = emptyList(),
                hasRecoveryKey = recovery != null,
                recoveryKey = recovery,
                signedIn = true,
                loggedOut = false,
            )
        }
        persistState()
        syncContactsAndGroups()
        finishRegistration()
        updateSyncJob()
        // A refused foreground start is swallowed, so registration still returns true.
        try {
            context.startForegroundService(Intent(context, YoConnectionService::class.java))
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // Not allowed while in the background; nothing else to do.
        }
        return true
    }

    suspend fun leaveGroup(entry: ChatEntry) {
        // The active chat is dismissed even when no client exists.
        dismissActiveChat()
        val client = this.client ?: return
        val groupId = entry.groupId
        // Entries without a groupId skip the server call and only resync.
        if (groupId != null) {
            processEvents(client.leaveGroup(groupId), client, null)
        }
        syncContactsAndGroups()
    }

    suspend fun resume() {
        // Only network errors end resume quietly; other failures propagate to the caller.
        try {
            restoreClient()
        } catch (e: YoException.Network) {
            return
        }
        // When migration reports false, any legacy account shown in state is cleared.
        if (!migrateLegacyStorage()) {
            _state.update { it.copy(legacyAccount = null) }
        }
        if (client != null) {
            updateSyncJob()
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // Not allowed while in the background; nothing else to do.
            }
        }
    }

    fun startPolling(client: YoClient) {
        val job = pollJob
        // An active job is kept even if it serves another client, which is why reconnect cancels
        // it first.
        if (job != null && job.isActive) return
        pollJob = scope.launch(Dispatchers.IO) { listenForEvents(client) }
    }

    fun reconnect() {
        val client = this.client ?: return
        // Nulling the cancelled job lets startPolling launch a fresh loop for the current client.
        pollJob?.cancel()
        pollJob = null
        startPolling(client)
        // trySend never suspends; if the channel cannot take the signal it is dropped.
        reconnectSignal.trySend(Unit)
        // Keys are copied under the same lock that guards the map, so resends iterate a stable
        // snapshot.
        val ids = synchronized(unsentCounts) {
            unsentCounts.keys.toList()
        }
        launchTask { for (id in ids) resendUnsent(id) }
    }

    fun clearNotice() {
        _state.update { it.copy(notice = null) }
    }

    suspend fun resendUnsent(chatKey: String) {
        val client = this.client ?: return
        // With no matching chat entry the count stays queued.
        val entry = chatStore.state.value.chats.firstOrNull { it.chatKey() == chatKey } ?: return
        // The count is removed before sending, so a concurrent call for the same key finds
        // nothing; a count of 3 sends three yos.
        val count = synchronized(unsentCounts) {
            unsentCounts.remove(chatKey)
        } ?: return
        saveUnsent()
        clearUnsentNotice(chatKey)
        for (i in 0 until count) {
            sendYo(entry, client)
        }
    }

    fun dismissPrompt() {
        _state.update { it.copy(promptVisible = false) }
    }
}
