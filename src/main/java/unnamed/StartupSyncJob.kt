/*
 * Runs the startup sequence for an AccountRecovery model, working through the model's scope,
 * storage and uiState. It first launches several background tasks, then restores saved UI settings
 * from the "ui" entry. Next it reopens the encrypted state database as a YoClient when one is
 * usable and starts syncing; when none is usable it tries legacy data or a backup. A network
 * failure during legacy migration marks the UI broken and ends early. Any other exception ends in
 * an error message in uiState with loading cleared.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Intent
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import uniffi.yo.SyncedItem
import uniffi.yo.YoClient
import uniffi.yo.YoException
import java.util.Arrays
import kotlin.coroutines.Continuation

class StartupSyncJob (
    private val model: AccountRecovery,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These four launches come before the try, so their failures go to the model scope and not
        // to the catch below; they run alongside the rest of this sequence.
        model.scope.launch(Dispatchers.IO) { model.startRemoteScrape() }
        model.scope.launch { model.launchPushUpdate() }
        model.scope.launch(Dispatchers.IO) { model.startDeviceLoop() }
        model.scope.launch { model.runInitialVendorSync() }
        try {
            model.scope.launch(Dispatchers.IO) { model.scrubStateStore() }
            model.clearCachedFiles()
            try {
                model.migrateLegacyState()
            } catch (e: YoException.Network) {
                model.uiState.update {
                    it.copy(
                        loading = false,
                        broken = true
                    )
                }
                if (model.running) {
                    model.launchBackgroundSync()
                }
                // Returning here skips settings, client setup and lookupUser, leaving loading
                // false and broken true.
                return
            }
            val storedUi = model.storage.read("ui")
            val stored = storedUi?.let {
                // The stored bytes are read as UTF-8 JSON; a malformed document throws and lands
                // in the outer catch.
                JSONObject(String(it, Charsets.UTF_8))
            }
            stored?.optJSONArray("removed")?.let { array ->
                for (i in 0 until array.length()) {
                    model.pendingIds += array.getString(i)
                }
            }
            if (stored != null) {
                // Missing keys take the opt defaults: recoverySaved and googleBackup default to
                // true, other booleans to false and counts to 0.
                model.uiState.update {
                    it.copy(
                        username = stored.optStringOrNull("username"),
                        friends = stored.optJSONArray("friends")
                            ?.toList()
                            ?.map { item -> NodeAccess.friendFromJson(item as JSONObject) }
                            .orEmpty(),
                        byFriend = stored.optStringMap("byFriend"),
                        lastSent = stored.optStringMap("lastSent"),
                        lastReceived = stored.optStringMap("lastReceived"),
                        secured = stored.optBoolean("secured"),
                        leftHanded = stored.optBoolean("leftHanded"),
                        recoverySaved = stored.optBoolean("recoverySaved", true),
                        recoveryPasskey = stored.optBoolean("recoveryPasskey"),
                        sent = stored.optLong("sent"),
                        received = stored.optLong("received"),
                        pendingInvite = stored.optStringOrNull("invite"),
                        appIcon = stored.optStringOrNull("appIcon"),
                        googleBackup = stored.optBoolean("googleBackup", true)
                    )
                }

                // The one-byte entry is written only when backup is off; when backup is on,
                // nothing is removed.
                if (!stored.optBoolean("googleBackup", true)) {
                    model.storage.write("google-backup", byteArrayOf(0))
                }
            }

            if (stored == null) {
                model.uiState.update { it.copy(leftHanded = false) }
            }

            val key = model.storage.read("state-key")
            // If the database file exists without a key this throws. It opens a client only when
            // the database has state and either no "migration" entry exists or the database is
            // registered; hasState true with a migration entry and no registration gives null.
            val existing = if (model.stateDbStore().dbFile.exists()) {
                if (key == null) {
                    throw IllegalStateException(model.context.getString(R.string.ui_state_key_missing_use_your_recovery_key))
                }
                val db = model.stateDbStore().openDb(key)
                if (db.hasState() && (model.storage.read("migration") == null || db.registered())) {
                    YoClient.openDb(model.serverConfig, db, key, false, null)
                } else {
                    null
                }
            } else {
                null
            }
            // Migration entries are removed and the client is configured and stored before any
            // event, contact or sync step uses model.client; clientGeneration goes up once per
            // client installed.
            if (existing != null) {
                model.storage.remove("migration")
                model.storage.remove("migration-storage")
                model.configureClient(existing)
                model.client = existing
                model.clientGeneration += 1
                model.uiState.update {
                    it.copy(
                        username = existing.username(),
                        recovery = model.storage.read("recovery")?.let(::bytesToString)
                    )
                }
                model.refreshState()
                model.sessionStore.load()
                model.processEvents(existing.savedEvents(), existing, null)
                model.syncContacts()
                model.refreshContacts()
                model.loadUnsentYos()
                model.sessionStore.startSync()
                model.startSyncing(existing)
                model.scope.launch(Dispatchers.IO) { model.launchRecoveryPasskey() }
            } else {
                // No usable database while a username is already known means account data cannot
                // be reopened, so this becomes an error instead of a silent fresh start.
                if (model.state.value.username != null) {
                    throw IllegalStateException(model.context.getString(R.string.ui_account_state_missing_use_your_recovery_key))
                }
                if (!model.migrateLegacyData()) {
                    val canRestore = model.canRestoreBackup()
                    // No backup item is available here
                    val item = runCatching<SyncedItem?> {
                        model.backupStore
                        null
                    }.getOrNull()
                    val left = model.storage.read("left")
                    // A restore needs an item not signed out, restoring allowed, and no "left"
                    // entry whose bytes equal the item's user id.
                    if (item != null && item.signedOut != true && canRestore &&
                        !(left != null && Arrays.equals(left, item.userId))
                    ) {
                        // runCatching keeps a failed restore from reaching the outer catch, so
                        // startup still finishes.
                        runCatching { model.restoreFromBackup(item, null) }
                    }
                }
            }
            model.uiState.update { it.copy(loading = false) }
            if (model.running) {
                if (model.client != null) {
                    try {
                        // Started only while running and with a client installed; on Android
                        // versions that forbid starting a foreground service from the background
                        // the exception is ignored.
                        model.context.startForegroundService(Intent(model.context, YoConnectionService::class.java))
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        // Ignored when a foreground service may not be started now
                    }
                }
                model.refreshVerification()
                if (model.state.value.broken) {
                    model.launchBackgroundSync()
                }
            }
            // Runs whether or not the model is running.
            model.lookupUser()
        } catch (e: Exception) {
            // Every other failure, including both missing-key IllegalStateExceptions, is shown
            // through Digest.format with loading cleared.
            model.uiState.update {
                it.copy(loading = false, error = Digest.format(model.context, e))
            }
        }
    }
}
