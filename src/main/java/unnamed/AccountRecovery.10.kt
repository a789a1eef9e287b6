package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import app.jalvero.android.YoConnectionService
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.SyncedItem
import uniffi.yo.YoClient
import uniffi.yo.YoException
import uniffi.yo.YoList
import uniffi.yo.retryLater
import uniffi.yo.syncedItemDecode
import uniffi.yo.syncedItemUpgraded

internal class AccountRecovery(val context: Context, private val viewModel: AppStateHolder) {
    lateinit var readIds: LinkedHashSet<Any>

    @Volatile
    lateinit var disconnectJobMutex: Mutex
    var connectJob: Job? = null
    var disconnectJob: Job? = null
    lateinit var pendingWork: WorkQueue
    var pushRegistration: Pair<Long, *>? = null
    lateinit var liveQueries: MutableStateFlow<Any?>
    lateinit var notifier: YoNotifier
    lateinit var counter: AtomicLong
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var scope: CoroutineScope
    lateinit var storage: Storage
    lateinit var syncApi: SyncApi

    @Volatile
    var signedInByPasskey = false
    lateinit var clientConfig: ClientConfig
    lateinit var syncManagerLazy: Lazy<SyncManager>
    var lastSyncTime = 0L

    @Volatile
    var client: YoClient? = null

    @Volatile
    var clientGeneration = 0L
    lateinit var syncMutex: Mutex
    lateinit var sessionMutex: Mutex
    lateinit var cache: LinkedHashMap<Any, Any>
    lateinit var pendingIds: LinkedHashSet<Any>
    lateinit var yoList: YoList
    var refreshJob: Job? = null
    lateinit var listLock: Any
    var loadJob: Job? = null
    lateinit var contacts: List<Any>
    lateinit var seenIds: LinkedHashSet<Any>

    /**
     * Updates the requests-open and keep-connection flags in the state and uploads them.
     *
     * The client is only told about the requests-open flag if it differs from the current state.
     */
    suspend fun setRequestsOpenState(
        isPersistent: Boolean,
        isActiveMode: Boolean
    ) {
        // This compares against the state before it is updated below, so the client is told only
        // about an actual change.
        if (isActiveMode != viewModel.state.value.requestsOpen) {
            client?.setRequestsOpen(isActiveMode)
        }
        syncMutex.withLock {
            stateFlow.update {
                it.copy(
                    keepConnection = isPersistent,
                    requestsOpen = isActiveMode,
                )
            }
            uploadSettings()
        }
    }

    fun startSyncing(linkedClient: YoClient) {
        // At most one runSync runs at a time; further calls are ignored while it is active.
        if (disconnectJob?.isActive == true) return
        disconnectJob = scope.launch(Dispatchers.IO) {
            runSync(linkedClient)
        }
    }

    fun clearNotice() = stateFlow.update { it.copy(notice = null) }

    fun hasPendingSync(): Boolean {
        val pending = storage.read("synced-pending")
        if (pending != null) {
            val (pendingId, pendingUserId) = String(pending, Charsets.UTF_8).split(" ")
            return runCatching {
                storage.delete("synced-pending")
            }.isSuccess
        }
        return true
    }

    fun clearPrompt() = stateFlow.update { it.copy(prompt = null) }

    suspend fun handleError(err: Exception) {
        if (err is YoException.Replaced) {
            forceSignOut()
        } else {
            // With a live client, network and client errors are only logged, not shown to the
            // user.
            if (client != null && (err is YoException || err is IOException)) {
                ErrorLog.report(err, null)
                return
            }
            stateFlow.update { it.copy(error = ErrorFormatter.format(context, err)) }
        }
    }

    suspend fun restoreSession(
        item: SyncedItem,
        aiMode: ByteArray?
    ) {
        sessionMutex.withLock {
            // Only one session may exist; restoring over a live client throws
            // IllegalStateException.
            check(client == null)
            val dbKey = storage.key("state-key")
            val client = YoClient.registerUsernameDb(
                clientConfig, databaseProvider().open(dbKey),
                dbKey, null, item.username,
                item.accountKey, item.legacySeed, aiMode,
                null, 0u, "", null
            )
            configureClient(client)
            this.client = client
            clientGeneration += 1

            // The recovery key only belongs to this session if the item is for the same user.
            val sameUser = item.userId.isEmpty() ||
                    ErrorFormatter.userIdBytes(client.userId()).contentEquals(item.userId)
            val recoveryKey = if (sameUser) item.recoveryKey else null
            signedInByPasskey = sameUser && item.byPasskey

            if (recoveryKey != null)
                storage.write("recovery", recoveryKey.toByteArray())
            else
                storage.delete("recovery")

            stateFlow.update {
                it.copy(
                    username = client.username() ?: item.username,
                    contacts = emptyList(),
                    hasRecoveryKey = recoveryKey != null,
                    recoveryKey = recoveryKey,
                    signedIn = true,
                )
            }

            uploadSettings()
            syncContacts()
            fetchInbox()

            startConnection()
            // Starting a foreground service can be refused while the app is in the background;
            // sign-in still completes without it.
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
            }
        }
    }

    suspend fun migrateLegacyData(): Boolean {
        val legacyItem = storage.read("migration")?.let { syncedItemDecode(it) }
            ?: return false

        try {
            stateFlow.update { it.copy(loading = true) }
            if (legacyItem.accountKey.isEmpty()) {
                // An item with no account key must carry a recovery key, otherwise checkNotNull
                // throws and the error is reported below.
                restoreWithRecoveryKey(checkNotNull(legacyItem.recoveryKey))
            } else {
                val upgraded = checkNotNull(syncedItemUpgraded(legacyItem))
                val backupKey = storage.read("migration-storage")
                restoreSession(
                    upgraded,
                    backupKey,
                )
            }
        } catch (err: CancellationException) {
            // Coroutine cancellation is rethrown so that it is not turned into an error message.
            throw err
        } catch (err: Exception) {
            // A retryable failure before any client exists returns early, keeping the migration
            // records so the next call tries again; loading stays true.
            if (client == null && err is YoException && retryLater(err)) {
                return true
            }
            if (client == null) {
                stateFlow.update { it.copy(error = ErrorFormatter.format(context, err)) }
            }
        }

        // Clear state.
        storage.delete("migration")
        storage.delete("migration-storage")
        stateFlow.update { it.copy(loading = false) }
        return true
    }

    suspend fun loginFromItem(item: SyncedItem) {
        restoreSession(item, null)
        // The "left" marker is kept if restoreSession throws.
        storage.delete("left")
    }

    val syncManager: SyncManager
        get() = syncManagerLazy.value

    suspend fun disconnect(item: Boolean, disconnect: Boolean, account: String?): Boolean {
        return sessionMutex.withLock {
            // Remember the pending sync and whether the account was left.
            client?.userId()?.let { userId ->
                if (account != null) {
                    storage.write("synced-pending", "$account $userId".toByteArray())
                }
                if (disconnect) {
                    storage.write("left", ErrorFormatter.userIdBytes(userId))
                }
            }
            notifier.manager.cancelAll()

            // Disconnect the client.
            val prevClient = client
            client = null
            // Bumping the generation marks anything tied to the old client, such as
            // pushRegistration, as stale.
            clientGeneration += 1
            context.stopService(Intent(context, YoConnectionService::class.java))

            // Cancel ongoing work.
            connectJob?.cancel()
            connectJob = null
            disconnectJob?.cancel()
            disconnectJob = null
            // A fresh Mutex is installed so that anything still holding or waiting on the old one
            // does not block the next session.
            disconnectJobMutex = Mutex()

            // Clear state.
            synchronized(cache) {
                cache.clear()
                pendingIds.clear()
            }
            ErrorLog.clear()
            // Only unregister push if it was registered by the client being shut down.
            val registration = pushRegistration
            // clientGeneration was bumped above, so a registration made under the client being
            // shut down carries the previous value; a registration at generation 4 matches after
            // the bump to 5, since 5 - 1 = 4.
            if (registration != null && registration.first == clientGeneration - 1L && prevClient != null) {
                // setPush runs before shutdown() so it still has a live client, and a failure here
                // does not stop the teardown.
                runCatching { prevClient.setPush(0u, "") }
            }
            pushRegistration = null
            liveQueries.value = null
            prevClient?.shutdown()

            val cleared = syncMutex.withLock {
                pendingWork.drain()
                // The database key is read before storage.clear() below, which would otherwise
                // erase it and leave the database undeleted.
                databaseProvider().delete(storage.read("state-key"))
                storage.clear()
                seenIds.clear()
                readIds.clear()
                clearCaches()
                synchronized(listLock) {
                    refreshJob?.cancel()
                    loadJob?.cancel()
                    val empty = emptyList<Any>()
                    contacts = empty
                    yoList = YoList()
                    stateFlow.value = AppState()
                    empty
                }
            }
            Shortcuts.update(context, cleared)
            // The result is false only when a pending sync record exists and deleting it fails.
            hasPendingSync()
        }
    }
}
