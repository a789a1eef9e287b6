package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import uniffi.yo.ListSnapshot
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import uniffi.yo.YoList
import uniffi.yo.newRecoveryKey
import uniffi.yo.usernameSkeleton

class AccountRecovery {
    lateinit var pendingIds: LinkedHashSet<String>
    lateinit var openSessionsHandle: MediaSyncManager
    lateinit var saveMutex: Mutex
    lateinit var context: Context
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var viewModel: AppStateHolder
    lateinit var scope: CoroutineScope
    lateinit var storage: SecureVault

    @Volatile
    var running: Boolean = false
    var accountName: String? = null
    var serverConfig: YoHttpTransport? = null
    var lastSyncTime: Long = 0L

    @Volatile
    var client: YoClient? = null

    @Volatile
    var clientGeneration: Long = 0L
    lateinit var syncMutex: Mutex
    var cachedEntries: LinkedHashMap<*, *>? = null
    lateinit var friendList: YoList
    var connectJobV: Job? = null
    lateinit var lock: Any
    var disconnectJob: Job? = null
    var lastRowIds: List<String>? = null
    var activeIds: LinkedHashSet<String>? = null

    fun hasRegistration(username: String): Boolean =
        runCatching {
            val fileName = "registration-" +
                ByteEncoding.encode(usernameSkeleton(username).toByteArray(Charsets.UTF_8))
            synchronized(storage) {
                File(storage.directory(), fileName).exists()
            }
        }.getOrDefault(false)

    suspend fun publishUiState() {
        // Writes are serialised, and each one reads the state inside the lock, so an older
        // snapshot cannot overwrite a newer one.
        saveMutex.withLock {
            val value = viewModel.state.value
            val json = JSONObject().put("username", value.username)
                .put("friends", JSONArray(value.friends.map { it.toJson() }))
                .put("byFriend", JSONObject(value.byFriend))
                .put("lastSent", JSONObject(value.lastSent))
                .put("lastReceived", JSONObject(value.lastReceived))
                .put("appIcon", value.appIcon)
                .put("secured", value.secured)
                .put("leftHanded", value.leftHanded)
                .put("recoverySaved", value.recoverySaved)
                .put("recoveryPasskey", value.recoveryPasskey)
                .put("sent", value.sent)
                .put("received", value.received)
                .put("invite", value.invite)
                .put("removed", JSONArray(pendingIds.toList()))
                .put("googleBackup", value.googleBackup)
                .toString()
            storage.writeEncrypted("ui", json.toByteArray(Charsets.UTF_8))
        }
    }

    fun configureClient(client: YoClient) {
        // Keys and parameters are looked up by the host of the configured server.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        // getValue throws if the configured host has no entry, and the strings must be URL-safe,
        // unpadded Base64 to match the flags.
        client.setHubKeys(
            ServerConfig.hubKeys.getValue(URI(ServerConfig.baseUrl).host).map { Base64.decode(it, flags) }
        )
        client.setTrustRoots(
            ServerConfig.trustRoots.getValue(URI(ServerConfig.baseUrl).host).map { Base64.decode(it, flags) }
        )
        client.setZkParams(
            Base64.decode(ServerConfig.zkParams.getValue(URI(ServerConfig.baseUrl).host), flags)
        )
        scope.launch(Dispatchers.IO) {
            // The session is restored only if this client is still the current one when the IO
            // task runs.
            if (client === this@AccountRecovery.client) {
                client.restore(storedSession())
            }
        }
    }

    fun saveRecoveryKey() {
        val current = client ?: return
        val key = viewModel.state.value.recovery
            ?: storage.readEncrypted("recovery-pending")?.decodeToString()
            ?: newRecoveryKey()
        storage.writeEncrypted("recovery-pending", key.toByteArray(Charsets.UTF_8))
        stateFlow.update {
            it.copy(recovery = key)
        }
        // This throws if the client was replaced while the key was being saved.
        check(current === client)
    }

    suspend fun processEvents(
        events: List<YoEvent>,
        client: YoClient?,
        ack: (() -> Unit)?
    ) {
        // Empty, stale or missing clients still release the caller, so the event source is never
        // left waiting on a batch that will not be processed.
        if (events.isEmpty() || client == null || client !== this.client) {
            ack?.invoke()
            return
        }
        // If several Profile events name the same user, the last one wins because associateTo
        // overwrites earlier keys.
        val names = events.filterIsInstance<YoEvent.Profile>()
            .associateTo(LinkedHashMap()) { it.user to it.name }

        // First pass: message events are handled before the caller is released.
        syncMutex.withLock {
            // The client can be replaced while waiting for the mutex, so identity is checked again
            // inside the lock.
            if (client !== this.client) return
            for (e in events) when (e) {
                is YoEvent.Message -> pendingIds.remove(e.user)
                is YoEvent.NewChat -> pendingIds.remove(e.user)
                else -> {}
            }
            // Contacts are fetched only when the batch holds a message, which keeps message-free
            // batches from calling client.contacts() in this pass.
            if (events.any { it is YoEvent.Message || it is YoEvent.GroupMessage }) {
                val contacts = client.contacts().associateByTo(LinkedHashMap()) { it.user }
                for (e in events) {
                    handleEvent(e, names, contacts)
                }
            }
        }
        // The caller is released before the profile, identity and persistence work below, which
        // takes the mutex a second time.
        ack?.invoke()
        syncState()

        // Second pass: the remaining work, then the events are acknowledged.
        syncMutex.withLock {
            if (client !== this.client) return
            val contacts = client.contacts().associateByTo(LinkedHashMap()) { it.user }
            for (e in events) {
                if (e is YoEvent.Profile) {
                    applyListSnapshot { list, now -> list.applyProfile(e, now) }
                }
                if (e is YoEvent.DeviceAdded) {
                    Log.i("Yo", "device added")
                }
                if (e is YoEvent.IdentityChanged) {
                    val friend = viewModel.state.value.friends.firstOrNull { it.user == e.user }
                    if (friend != null) {
                        stateFlow.update { current ->
                            val friends = current.friends.map {
                                if (it.key == friend.key) it.copy(verified = false) else it
                            }
                            val contact = contacts[e.user]
                            val alert = IdentityAlert(friend, contact != null && contact.unconfirmed)
                            current.copy(friends = friends, identityAlert = alert)
                        }
                    }
                }
                handleEvent(e, names, contacts)
            }
            // UI state is written before acknowledging, so a failure between the two leaves the
            // events unacknowledged rather than lost from the saved state.
            publishUiState()
            client.acknowledge(events)
        }
        openSessionsHandle.refresh()
    }

    fun applyListSnapshot(update: (YoList, ULong) -> ListSnapshot) {
        synchronized(lock) {
            val snapshot = update(friendList, SystemClock.elapsedRealtime().toULong())
            val ids = snapshot.rows.map { row -> row.id }
            // Row order is adopted only when no deletion is pending or committed, so rows shifting
            // during a delete do not reorder friends.
            val structureChanged = ids != lastRowIds &&
                    snapshot.deletion == null &&
                    snapshot.committedDeletes.isEmpty()
            if (structureChanged) lastRowIds = ids
            stateFlow.update { current ->
                val byKey = current.friends.associateBy { it.key }
                var friends = current.friends
                if (structureChanged) {
                    // Friends without a row come first, then the listed ones in row order.
                    friends = current.friends.filterNot { it.key in ids } + ids.mapNotNull { byKey[it] }
                }
                current.copy(
                    deletion = snapshot.deletion,
                    rowState = mergeRows(current.rowState, snapshot.rows),
                    lockedRow = snapshot.lockedRow,
                    friends = friends,
                    banner = snapshot.banner
                )
            }
            if (structureChanged) {
                disconnectJob?.cancel()
                // The generation is captured now so the refresh can tell whether the client was
                // replaced before it ran.
                val generation = clientGeneration
                disconnectJob = scope.launch(Dispatchers.IO) { refreshFriends(generation) }
            }
            for (id in snapshot.committedDeletes) {
                viewModel.state.value.friends
                    .firstOrNull { it.key == id }
                    ?.let { friend -> runAction { removeFriend(friend) } }
            }
            // At most one tick timer is pending, and each snapshot replaces the previous one.
            connectJobV?.cancel()
            connectJobV = snapshot.nextTick?.let { tick ->
                val at = tick.toLong()
                scope.launch(Dispatchers.IO) {
                    // The tick shares the elapsedRealtime clock with the `now` passed to the list,
                    // and a tick already in the past makes delay return at once.
                    delay(at - SystemClock.elapsedRealtime())
                    refreshFriends()
                }
            }
        }
    }
}
