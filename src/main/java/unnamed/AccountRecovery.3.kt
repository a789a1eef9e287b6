package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong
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
import uniffi.yo.LegacySource
import uniffi.yo.SyncedItem
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.legacyIdentity
import uniffi.yo.openBackup
import uniffi.yo.productUndoSeconds
import uniffi.yo.syncedItemEncode
import uniffi.yo.syncedItemVersion
import uniffi.yo.usernameSkeleton

class AccountRecovery private constructor(
    val context: Context,
    val scope: CoroutineScope,
    val storage: SecureVault,
    val serverConfig: YoHttpTransport,
) {
    lateinit var activeIds: LinkedHashSet<String>

    @Volatile
    var foreground: Boolean = false

    var connectionJob: Job? = null
    var syncJob: Job? = null
    var backgroundJob: Job? = null
    lateinit var notifier: Notifier
    lateinit var sendMutex: Mutex
    var wifiLock: WifiManager.WifiLock? = null
    var lastPair: Pair<Any?, Any?>? = null
    lateinit var statusFlow: MutableStateFlow<Any?>
    lateinit var connectionMonitor: ConnectionMonitor
    lateinit var scheduler: TaskScheduler
    lateinit var tracker: UsageTracker
    lateinit var lastActivity: AtomicLong
    lateinit var errorHandler: ErrorHandler
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var store: AppStore
    var sessionId: String? = null
    var lastSyncAt: Long = 0L

    @Volatile
    var client: YoClient? = null

    lateinit var syncMutex: Mutex
    lateinit var backupMutex: Mutex
    lateinit var yoCounter: LinkedHashMap<String, Int>
    lateinit var pendingYoIds: LinkedHashSet<String>
    lateinit var seenIds: LinkedHashSet<String>

    suspend fun setUndo(friend: Friend, enabled: Boolean, seconds: Int) {
        syncMutex.withLock {
            stateFlow.update { state ->
                state.copy(friends = state.friends.map {
                    if (it.key == friend.key) {
                        // The requested seconds go through productUndoSeconds first. Only the
                        // friend with a matching key changes.
                        it.copy(undoEnabled = enabled, undoSeconds = productUndoSeconds(seconds).toInt())
                    } else {
                        it
                    }
                })
            }
            handle()
        }
    }

    // True only when the stored recovery key opens a backup that carries both passkeys.
    suspend fun hasPasskeyBackup(): Boolean = backupMutex.withLock {
        val raw = storage.readEncrypted("recovery") ?: return@withLock false
        val backup = openBackup(serverConfig, null, YoDoor.RecoveryKey(raw.decodeToString()), backupServers())
            ?: return@withLock false
        val record = backup.record
        record != null && record.byPasskey.isNotEmpty() && record.authPasskey.isNotEmpty()
    }

    suspend fun setVerified(friend: Friend, verified: Boolean) {
        // With no client, this only reloads the friend list.
        client?.setVerified(friend.id, verified)
        reloadFriends()
        notifier.refresh()
    }

    suspend fun verifySafetyCode(friend: Friend, code: ByteArray): Boolean {
        val current = client ?: return false
        // A friend is marked verified only after the code matches. With no client, nothing
        // changes.
        if (!current.safetyCodeMatches(friend.id, code)) return false
        current.setVerified(friend.id, true)
        reloadFriends()
        return true
    }

    suspend fun setAppIcon(variant: String) {
        val aliases = mapOf(
            null to "Default",
            "Negative" to "Negative",
            "Original" to "Original",
            "OG2014" to "OG2014",
            "Lilac2015" to "Lilac2015",
        )
        // An unknown variant leaves the icon unchanged. A null variant selects "Default".
        val componentName = aliases[variant] ?: return
        val manager = context.packageManager
        // The chosen alias is enabled before the others are disabled, so at least one alias stays
        // enabled at every step.
        manager.setComponentEnabledSetting(
            aliasComponent(componentName),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
        // ensure only the active alias is enabled
        aliases.values.filter { it != componentName }.forEach { other ->
            manager.setComponentEnabledSetting(
                aliasComponent(other),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
        ShortcutPublisher.publishShortcuts(context, store.state.value.friends)
        client?.setAppIcon(variant)
        stateFlow.update { it.copy(appIconVariant = variant) }
        syncMutex.withLock { handle() }
        client?.let { applySettings(it) }
    }

    suspend fun setUsernameOverride(username: String?) {
        stateFlow.update { it.copy(usernameOverride = username) }
        syncMutex.withLock { handle() }
        lookupAccount()
    }

    fun setPaused(paused: Boolean) {
        stateFlow.update { it.copy(paused = paused) }
        refreshVerification()
    }

    fun launchBackgroundSync() {
        // At most one background job runs at a time. It opens a client if none exists.
        if (backgroundJob?.isActive == true) return
        backgroundJob = scope.launch(Dispatchers.IO) { (client ?: openClient()).idleUntilWake() }
    }

    fun dismissK9Warning() {
        stateFlow.update { it.copy(showK9Warning = false) }
    }

    fun findContact(username: String, display: String?): Friend? =
        store.state.value.friends
            .firstOrNull { it.group == null && !it.removed && (display != null && it.user == display || usernameSkeleton(it.displayName) == usernameSkeleton(username)) }

    fun requestRefresh() {
        dispatch { refreshNow() }
    }

    // The connection loop runs only while in the foreground or kept connected.
    @Synchronized
    fun refreshVerification() {
        // With neither foreground nor keepConnected, any running loop is cancelled.
        if (!foreground && !store.state.value.keepConnected) {
            connectionJob?.cancel()
            connectionJob = null
            return
        }
        // This method is synchronized, so concurrent callers cannot start a second loop. There is
        // no loop without a client, or while offline.
        if (connectionJob?.isActive == true || client == null || store.state.value.offline) return
        connectionJob = scope.launch(Dispatchers.IO) { maintainConnection() }
    }

    @Throws(JSONException::class)
    fun loadUnsentYos() {
        val raw = storage.readEncrypted("unsent-yos") ?: return
        val queued = JSONObject(raw.toString(Charsets.UTF_8))
        // The counts are restored under the yoCounter lock before anything is enqueued, so each
        // enqueueYo below sees a positive count and sends pinned.
        synchronized(yoCounter) {
            queued.keys().forEach { username -> yoCounter[username] = queued.getInt(username) }
        }
        // Usernames that are no longer friends are dropped by enqueueYo.
        queued.keys().forEach(this::enqueueYo)
    }

    suspend fun completeSetup() {
        stateFlow.update { it.copy(setupComplete = true) }
        syncMutex.withLock { handle() }
    }

    fun joinGroups(client: YoClient, groups: List<String>) {
        if (groups.isEmpty()) return
        // "group:" prefixes are stripped and duplicates dropped. A list like ["group:a", "a"]
        // joins "a" once.
        val ids = groups.map { it.removePrefix("group:") }.distinct()
        scope.launch(Dispatchers.IO) { client.joinGroups(ids) }
    }

    fun enqueueYo(username: String) {
        // A yo for an unknown friend is silently dropped.
        val target = store.state.value.friends.firstOrNull { it.id == username } ?: return
        // A send counts as in flight if its counter is above zero or its id is still pending.
        // Either way the next send is pinned.
        val inFlight = synchronized(yoCounter) { (yoCounter[username] ?: 0) > 0 || username in pendingYoIds }
        dispatch { sendYoNow(target, pinned = inFlight) }
    }

    // Ports the legacy state stores once, then removes them.
    fun migrateLegacyState() {
        if (stateDbManager().listStateFiles().isEmpty()) return
        if (storage.readEncrypted("migration") == null) {
            val username = storage.readEncrypted("ui")?.toString(Charsets.UTF_8)?.let {
                DebugLog.optStringField(JSONObject(it), "username")
            }
            val manager = stateDbManager()
            val databaseKey = storage.readEncrypted("state-key")
            val sources = listOf(
                File(manager.stateDir, "yo-state.sqlite") to 3.toUByte(),
                File(manager.stateDir, "yo-state") to 0.toUByte(),
            ).map { (file, building) ->
                LegacySource(file.path, building, databaseKey!!.toList(), false, null)
            }
            val legacy = legacyIdentity(sources)
            val recovery = storage.readEncrypted("recovery")?.decodeToString()
            // No record is built without a stored username, or when there is neither a legacy
            // identity nor a recovery key. Cleanup below still deletes the legacy files.
            val migrated = username?.let { name ->
                if (legacy == null && recovery == null) return@let null
                SyncedItem(
                    name,
                    ByteArray(0),
                    legacy?.secret ?: ByteArray(0),
                    false,
                    recovery != null,
                    null,
                    null,
                    recovery,
                    null,
                    if (legacy?.ed25519 == true) null else syncedItemVersion(),
                    null,
                )
            }
            if (migrated != null) {
                // The storage key is written before the migration record, so an existing record
                // implies any legacy storage key was already saved.
                legacy?.storageKey?.let { storage.writeEncrypted("migration-storage", it) }
                storage.writeEncrypted("migration", syncedItemEncode(migrated))
            }
        }
        // Reached whether or not a record was written this time.
        storage.deleteStaleFiles()
        stateDbManager().listStateFiles().forEach { it.delete() }
    }
}
