package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.util.Base64
import app.jalvero.android.YoConnectionService
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import uniffi.yo.ReportReason
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoOpenedBackup
import uniffi.yo.openBackup
import uniffi.yo.recoveryKeyParse

class AccountRecovery {
    lateinit var pendingIds: LinkedHashSet<String>
    lateinit var background: JobHandle
    lateinit var conversations: ConversationStore
    lateinit var notifier: YoNotifier
    lateinit var preferences: SynchronizedLazy<*>
    lateinit var counter: AtomicLong
    lateinit var context: Context
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var scope: CoroutineScope2
    lateinit var storage: SecureVault
    lateinit var eventFlow: SynchronizedLazy<*>
    lateinit var accountName: String
    lateinit var serverConfig: YoHttpTransport
    lateinit var clientFactory: SynchronizedLazy<*>
    var lastSyncTime: Long = 0L

    @Volatile
    var client: YoClient? = null

    @Volatile
    var clientGeneration: Long = 0L
    lateinit var syncMutex: Mutex
    lateinit var keyWaiter: Mutex
    lateinit var cache: LinkedHashMap<String, Int>

    suspend fun removeFriend(friend: Friend) {
        // The cache is saved only when an entry was actually removed.
        val removed = synchronized(cache) { cache.remove(friend.key) }
        if (removed != null) {
            saveCache()
        }
        // The server call runs outside syncMutex. Only the local state changes are made under the
        // lock.
        friend.userId?.let { client?.removeFriend(it) }
        syncMutex.withLock {
            friend.userId?.let { pendingIds.add(it) }
            stateFlow.update { state -> state.copy(friends = state.friends.filter { it.id != friend.id }) }
            persistFriends()
            refreshFriends()
        }
        client?.let { configureClient(it) }
    }

    suspend fun setBlocked(friend: Friend, blocked: Boolean) {
        client?.setBlocked(friend.key, blocked)
        refreshBlocked()
        client?.let { configureClient(it) }
        conversations.refresh()
    }

    fun report(friend: Friend, reason: ReportReason) {
        if (!isReportingDisabled(context)) {
            client?.report(friend.key, reason, DiagnosticsInfo.CURRENT.collect(context))
        }
    }

    suspend fun clearConversation(friend: Friend) {
        conversations.delete(friend.key)
        emitEvent(FriendEvent(7.toByte()).apply { this.friend = friend })
    }

    suspend fun restoreWithRecoveryKey(input: String) {
        keyWaiter.withLock {
            // keyWaiter lets only one restore run at a time. A restore when a client already
            // exists throws IllegalStateException.
            check(client == null)
            stateFlow.update { it.copy(restoring = true) }
            try {
                // Retry with only lowercase letters and digits if the key was typed with separators.
                val recoveryKey = recoveryKeyParse(input)
                    ?: recoveryKeyParse(
                        input.lowercase(Locale.ROOT).filter { it in 'a'..'z' || it in '0'..'9' }.trim(),
                    )
                    ?: error(context.getString(app.jalvero.android.floss.R.string.ui_that_doesn_t_match_a_recovery_key_check_it_and_try_again))
                val backup = openBackup(serverConfig, null, YoDoor.RecoveryKey(recoveryKey), backupEndpoints())
                    ?: error(context.getString(app.jalvero.android.floss.R.string.ui_we_couldn_t_find_your_account_check_your_recovery_key))
                openRestoredAccount(backup, recoveryKey)
            } finally {
                stateFlow.update { it.copy(restoring = false) }
            }
        }
    }

    fun clearBackupPrompts() {
        stateFlow.update { it.copy(backupPrompt = null, backupStatus = null, backupError = null) }
    }

    suspend fun openRestoredAccount(backup: YoOpenedBackup, recoveryKey: String?) {
        val json = JSONObject(backup.sealed.decodeToString())
        val account = json.getJSONObject("account")
        val username = account.getString("username")
        val accountKey = Base64.decode(account.getString("accountKey"), 0)
        val stateKey = storage.read("state-key")
        val newClient = YoClient.registerUsernameDb(
            serverConfig,
            stateDb().open(stateKey),
            stateKey,
            null,
            username,
            accountKey,
            null,
            null,
            null,
            0u,
            "",
            null,
        )
        // The client is attached before it is published and the generation is bumped.
        attachClient(newClient)
        client = newClient
        clientGeneration += 1L
        storage.delete("left")
        // The account is marked verified only when the new client's user id bytes equal the
        // backup's "userID".
        val verified = userIdBytes(newClient.userId()).contentEquals(Base64.decode(account.getString("userID"), 0))
        // A recovery code is kept only when verified. The backup's "code" comes first, then the
        // typed key. A passkey restore passes null, so it stores a code only if the backup holds
        // one.
        val recoveryCode = if (verified) json.optStringOrNull("code") ?: recoveryKey else null
        if (recoveryCode != null) {
            storage.write("recovery", recoveryCode.toByteArray(Charsets.UTF_8))
        }
        stateFlow.update {
            it.copy(
                username = newClient.username(),
                friends = emptyList(),
                recoveryVerified = verified,
                recoveryKey = recoveryCode,
                registered = true,
                left = false,
            )
        }
        refreshFriends()
        refreshBlocked()
        refreshThreads()
        ensureStarted()
        try {
            // Android may refuse to start a foreground service while the app is in the background.
            // The restore still completes.
            context.startForegroundService(Intent(context, YoConnectionService::class.java))
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // Ignored when a foreground service may not be started right now.
        }
    }

    fun dismissSeenNotifications(client: YoClient) {
        // If takeSeen throws or returns null, nothing is dismissed.
        val seen = runCatching { client.takeSeen() }.getOrNull() ?: return
        for (s in seen) {
            // A 64-character thread id is a group thread, so it gets the "group:" prefix used in
            // notification tags; any other length is used as it is.
            val threadId = if (s.thread.length == 64) "group:" + s.thread else s.thread
            val seenMs = s.throughMs

            val tag = "yo:" + threadId
            val match = notifier.notificationManager.activeNotifications.firstOrNull { it.tag == tag } ?: continue

            val extras = match.notification.extras
            val ids = extras?.getStringArray("yo.ids") ?: emptyArray()
            // Each id is split on "/" and the last segment of at most 15 characters that parses as
            // an unsigned number is taken, e.g. "t/x/1700000000000" gives 1700000000000. Ids with
            // no such segment are dropped.
            val parsed = ids.mapNotNull { id ->
                id.split("/")
                    .asReversed()
                    .firstOrNull { it.length <= 15 && it.toULongOrNull() != null }
                    ?.toULong()
            }
            // Keep the notification while it holds a message newer than what was seen.
            if (parsed.isNotEmpty()) {
                if (parsed.any { it > seenMs }) continue
            } else {
                // With no parsable ids, the notification's post time is compared with the seen
                // time instead.
                if (match.postTime > seenMs.toLong()) continue
            }

            notifier.cancelNotification(threadId)
        }
    }

    suspend fun restoreWithPasskey(passkey: PasskeyCredential) {
        keyWaiter.withLock {
            check(client == null)
            stateFlow.update { it.copy(restoring = true) }
            try {
                val backup = openBackup(serverConfig, passkey.credentialId, YoDoor.Passkey(passkey.secret), backupEndpoints())
                    ?: error(context.getString(app.jalvero.android.floss.R.string.no_passkey))
                openRestoredAccount(backup, null)
            } finally {
                stateFlow.update { it.copy(restoring = false) }
            }
        }
    }

    fun deleteTempFiles() {
        // listFiles returns null when the directory can't be read.
        val files = context.cacheDir.listFiles() ?: emptyArray()
        files
            .filter { file -> listOf("view-", "capture-", "prepared-").any { file.name.startsWith(it, false) } }
            .forEach { it.delete() }
    }
}
