/*
 * Holds a single linked YoClient, together with the shared flags, locks and per-room unsent counts
 * around it. connectLinked installs the client under clientMutex, stores its secrets and updates
 * the app state. It then persists, syncs, awaits recovery and starts the connection loop, in that
 * order. updateConnectionLoop keeps at most one reconnect job, started or cancelled from the
 * connection flags and client presence. restoreUnsent reloads saved counts and passes each room to
 * queueUnsent, which defers rooms that still have unsent items or are pending.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import app.jalvero.android.YoConnectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject
import uniffi.yo.YoClient
import uniffi.yo.YoLinked

// Members used here that are declared in other parts of the class:
//   fun getCrashState(): StateDirectory
//   suspend fun persistState()
//   fun configureClient(client: YoClient)
//   fun applySnapshot(bq: ConversationEvent)
//   suspend fun syncContactsAndGroups()
//   suspend fun awaitRecovery()
class YoSyncManager(
    val context: Context,
    val state: MutableStateFlow<AppState>,
    val stateHolder: AppStateHolder,
    val scope: CoroutineScope,
    val secureStore: KeyValueStore,
    val httpTransport: YoHttpTransport,
) {
    private companion object {
        const val INBOX_COUNT_KEY = "unsent-yos"
    }

    @Volatile
    var client: YoClient? = null

    // Incremented every time a new client is installed.
    @Volatile
    var clientGeneration: Long = 0L

    @Volatile
    var hasPasskeyVaultDoor: Boolean = false

    @Volatile
    var connectionWanted: Boolean = false

    var reconnectJob: Job? = null

    val clientMutex = Mutex()
    val syncMutex = Mutex()

    /**
     * unsentCounts is guarded by synchronizing on itself, and queueUnsent also reads pendingRooms
     * under that lock.
     */
    val unsentCounts = LinkedHashMap<String, Int>()
    val pendingRooms = LinkedHashSet<String>()

    suspend fun connectLinked(linked: YoLinked) {
        clientMutex.withLock {
            // A second link while a client is installed throws IllegalStateException before
            // anything changes, and withLock releases the mutex.
            check(client == null)
            val dbKey = secureStore.loadKey("state-key")
            val newClient = YoClient.registerLinkedDb(
                httpTransport,
                getCrashState().databasePath(dbKey),
                dbKey,
                null,
                linked,
                0u,
                "",
            )
            configureClient(newClient)
            client = newClient
            clientGeneration++
            secureStore.remove("left")
            secureStore.write("keychain-door", newClient.renewKeychainDoor())
            val recovery = newClient.vaultRecoveryKey()
            // The key is stored as UTF-8 bytes and also kept as pendingRecoveryKey; when it is
            // null, hasRecoveryKey becomes false.
            if (recovery != null) secureStore.write("recovery", recovery.toByteArray(Charsets.UTF_8))
            hasPasskeyVaultDoor = newClient.vaultDoors().any {
                it.kind.toInt() == 2
            }
            state.update {
                it.copy(
                    username = newClient.username() ?: linked.username,
                    linkStatus = LinkStatus.LINKED,
                    hasRecoveryKey = recovery != null,
                    pendingRecoveryKey = recovery,
                    signedIn = true,
                )
            }
            // These steps run in order while clientMutex is still held, so a competing
            // connectLinked waits until the loop has been started.
            persistState()
            syncContactsAndGroups()
            awaitRecovery()
            updateConnectionLoop()
            // If the platform refuses the foreground start, the exception is swallowed so linking
            // still completes.
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (_: ForegroundServiceStartNotAllowedException) {
            }
        }
    }

    fun enqueueSync() {
        applySnapshot(SyncRequest(this))
    }

    // Starts the background connection job when it is wanted and a client exists,
    // and stops it once it is no longer wanted.
    @Synchronized
    fun updateConnectionLoop() {
        // When both connectionWanted and keepConnected are false, any running job is cancelled
        // even if a client exists; either flag being true moves on to the start checks.
        if (!connectionWanted && !stateHolder.state.value.keepConnected) {
            reconnectJob?.cancel(null)
            reconnectJob = null
            return
        }
        val job = reconnectJob
        // A finished or cancelled job is replaced, while an active one is kept; with no client or
        // in offline mode, nothing starts.
        if (job != null && job.isActive || client == null || stateHolder.state.value.offlineMode) {
            return
        }
        reconnectJob = scope.launch(Dispatchers.IO) {
            maintainConnection()
        }
    }

    @Throws(JSONException::class)
    fun restoreUnsent() {
        // A missing entry means nothing was saved; malformed JSON or a non-integer value throws
        // JSONException, possibly after some counts were already overwritten.
        val bytes = secureStore.read(INBOX_COUNT_KEY) ?: return
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        synchronized(unsentCounts) {
            for (key in json.keys()) {
                unsentCounts[key] = json.getInt(key)
            }
        }
        // Rooms are queued after all counts are in place, so any room restored with a count above
        // zero is queued as deferred.
        for (key in json.keys()) {
            queueUnsent(key)
        }
    }

    suspend fun confirmVaultDoor() {
        // signedIn is set before persisting so the saved state includes it.
        state.update { it.copy(signedIn = true) }
        syncMutex.withLock {
            persistState()
        }
        val current = client ?: return
        if (!current.hasVault()) return
        // Any failure from confirming the door is discarded; the sign-in already persisted stays.
        runCatching {
            current.confirmDoor(1u)
        }
    }

    fun watchGroups(client: YoClient, groups: List<String>) {
        if (groups.isEmpty()) return
        // For example, ["group:a", "a", "b"] becomes ["a", "b"]; the call then runs on IO without
        // being awaited.
        val groupIds = groups.map { it.removePrefix("group:") }.distinct()
        scope.launch(Dispatchers.IO) {
            client.setWatchedGroups(groupIds)
        }
    }

    fun queueUnsent(roomId: String) {
        // A room with no matching contact is silently dropped.
        val target = stateHolder.state.value.contacts.firstOrNull { it.roomId == roomId } ?: return
        val shouldDefer = synchronized(unsentCounts) {
            (unsentCounts[roomId] ?: 0) > 0 || pendingRooms.contains(roomId)
        }
        applySnapshot(QueueRequest(target, shouldDefer))
    }
}
