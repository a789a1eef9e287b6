/*
 * Keeps one YoClient and keeps it synced: settings changes update the state flow, are saved under
 * settingsMutex, and are passed on to the client. syncNow replays saved events, then syncs, both
 * under syncMutex, then syncs again and flushes the outbox. The client field is volatile and can
 * be swapped by other code. So after each suspending call the code checks that the same instance
 * is still current before it acts on it.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import uniffi.yo.YoClient
import uniffi.yo.YoException

/**
 * Holds the [YoClient] handle and keeps it synced.
 */
class YoSyncManager(var context: Context) {

    @Volatile
    var syncRunning = false

    @Volatile
    var syncMutex: Mutex = Mutex()

    var syncJob: Job? = null

    lateinit var notifier: Notifier

    var clientMutex: Mutex = Mutex()

    lateinit var statusFlow: MutableStateFlow<*>

    lateinit var settingsStore: StateStore

    var wifiLock: WifiManager.WifiLock? = null

    lateinit var workScheduler: WorkScheduler

    lateinit var scope: ServiceScope

    lateinit var state: MutableStateFlow<AppState>

    lateinit var stateStore: StateStore

    lateinit var service: SyncService

    @Volatile
    var started = false

    lateinit var ticker: Ticker

    var label: String? = null

    lateinit var syncPending: Flag

    lateinit var retryTicker: Ticker

    var lastSyncMillis = 0L

    @Volatile
    var client: YoClient? = null

    var settingsMutex: Mutex = Mutex()

    lateinit var accountStore: AccountStore

    var wasConnected: Boolean? = null

    /** Switches the launcher alias to [icon] and disables every other alias. */
    suspend fun setAppIcon(icon: String?) {
        val aliases = mapOf(
            null to "Default",
            "Negative" to "Negative",
            "Original" to "Original",
            "OG2014" to "OG2014",
            "Lilac2015" to "Lilac2015"
        )
        // Unknown icon names return before any alias changes, and null selects the default alias;
        // for "OG2014" the OG2014 alias is enabled and the other four are disabled.
        val alias = aliases[icon] ?: return
        val packageManager = context.packageManager
        packageManager.setComponentEnabledSetting(
            aliasComponent(this, alias),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // The target alias is enabled before the others are disabled, so some alias is always
        // enabled while the loop runs.
        for (other in aliases.values.filter { it != alias }) {
            packageManager.setComponentEnabledSetting(
                aliasComponent(this, other),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        Shortcuts.refresh(context, stateStore.state.value.colorScheme)
        client?.setAppIcon(icon)
        state.update { it.copy(appIcon = icon) }
        // Taking settingsMutex keeps this save from overlapping saves made by the other setters
        // that use the same lock.
        settingsMutex.withLock {
            saveSettings()
        }
        client?.let { writeStorage(it) }
    }

    suspend fun setServer(server: String?) {
        state.update { it.copy(server = server) }
        settingsMutex.withLock {
            saveSettings()
        }
        // The restart comes after the save, so the saved settings already hold the new server.
        restartSync()
    }

    fun writeStorage(client: YoClient) {
        try {
            client.writeStorage()
        } catch (e: Exception) {
            // YoException.Replaced goes up to the caller, while every other exception is only
            // reported and swallowed.
            if (e is YoException.Replaced) {
                throw e
            }
            ErrorLog.report(e) { toString() }
        }
    }

    fun setBackgroundSync(enabled: Boolean) {
        state.update { it.copy(backgroundSync = enabled) }
        updateService()
    }

    suspend fun syncNow() {
        // A running sync loop already keeps the client up to date.
        if (syncRunning) {
            val job = syncJob
            // The early return needs both the flag and an active job; a flag left set while the
            // job has finished falls through to a manual sync.
            if (job != null && job.isActive) {
                return
            }
        }
        syncPending.set(true)
        syncMutex.withLock {
            // With no client the whole function returns here, skipping the fallback cancel and the
            // outbox flush; withLock still releases the lock.
            val current = client ?: return
            // Saved events first, then a fresh sync.
            handleEvents(current.savedEvents(), current, null)
            handleEvents(current.sync(0uL), current, null)
            // The client may have been replaced while sync was suspended, so afterSync and the
            // timestamp only apply to the instance that synced.
            if (current === client) {
                afterSync(current)
            }
            if (current === client) {
                state.update { it.copy(lastSyncAt = SystemClock.elapsedRealtime()) }
            }
        }
        // This is reached only if the first sync did not throw, so the fallback work stays
        // scheduled after a failed sync.
        workScheduler.cancel("yo-fallback")
        try {
            syncMutex.withLock {
                val current = client
                if (current != null) {
                    handleEvents(current.sync(0uL), current, null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors of this second sync are ignored.
        }
        // If flushing takes longer than 15 seconds it is cancelled and syncNow still returns
        // normally.
        withTimeoutOrNull(15_000L) {
            flushOutbox()
        }
    }

    suspend fun reconnect() {
        connect(null, false)
    }
}
