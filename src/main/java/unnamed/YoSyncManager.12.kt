/*
 * Holds the signed-in YoClient and the ChatState flow, rebuilds the account backup when recovery
 * or passkey settings change, and sends Yos. setUpRecovery runs under mutex2: it picks a recovery
 * key and a passkey door, writes a JSON backup through the client, stores the key in secureStore,
 * updates state, then calls persistState under mutex. sendYo plays a click, then either queues the
 * entry in eventStore or delivers it, and handleSendError routes failures by exception type.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.util.Base64
import android.util.Log
import app.jalvero.android.floss.R
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import uniffi.oy.newRecoveryKey
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoException
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.openBackup

class YoSyncManager(
    val context: Context,
    val secureStore: SecureStore,
    val eventStore: EventStore,
) {

    val eventListener = ConnectionMonitor()
    val state = MutableStateFlow(ChatState())
    val pendingSync = ConnectionMonitor()
    val cache = LinkedHashMap<String, Any?>()
    val stateHolder = ProfileHolder(state)
    val backupConfig = YoHttpTransport()

    @Volatile
    var client: YoClient? = null

    @Volatile
    var clientGeneration = 0L
    val mutex = Mutex()
    val mutex2 = Mutex()

    @Volatile
    var byPasskey = false

    suspend fun setUpRecovery(
        key: DoorCredential? = null,
        rotatePassword: Boolean = false,
    ) = mutex2.withLock {
        // With no client there is nothing to back up, so the call just returns.
        val current = client ?: return@withLock
        // A passkey credential must belong to the signed-in user, compared byte for byte.
        if (key != null) check(key.userId.contentEquals(userIdBytes(current.userId()))) { "Check failed." }
        val existing = secureStore.get("recovery")?.fromBytes()
        // Rotation needs the stored key. Otherwise the key comes from state, or is freshly made
        // only when a credential is given. For example, with key null and no key in state, the
        // call fails with the localized message.
        val recoveryKey = when {
            rotatePassword -> existing ?: error("Required value was null.")
            else -> stateHolder.state.value.recoveryKey ?: key?.let { newRecoveryKey() }
                ?: error(context.getString(R.string.ui_recovery_key_missing))
        }
        // Opening the stored backup with the stored key gives its record, which lets an existing
        // passkey door be kept.
        val opened = existing?.let { openBackup(backupConfig, null, YoDoor.RecoveryKey(it), loadPinsForHost()) }
        val passkeyDoor = when {
            rotatePassword -> {
                checkNotNull(opened)
                YoPasskeyDoor.None
            }
            key != null -> YoPasskeyDoor.New(key.passkey)
            // The old record is kept only if the chosen key equals the stored one.
            opened != null -> (if (recoveryKey == existing) opened else null)?.let {
                YoPasskeyDoor.Keep(it.record)
            } ?: YoPasskeyDoor.None
            else -> YoPasskeyDoor.None
        }
        val record = (passkeyDoor as? YoPasskeyDoor.Keep)?.record
        // True for a new credential, or for a kept record with a non-empty byPasskey.
        val hasPasskey = key != null || record?.byPasskey?.isNotEmpty() == true
        val hasPasskeyAuth = key != null || record?.authPasskey?.isNotEmpty() == true
        val account = JSONObject().put("username", current.username())
            .put("userID", Base64.encodeToString(userIdBytes(current.userId()), Base64.NO_WRAP))
            .put("accountKey", Base64.encodeToString(current.accountSecret(), Base64.NO_WRAP))
            .put("byPasskey", hasPasskey)
            .put("byCode", true).put("codeAuth", true).put("passkeyAuth", hasPasskeyAuth)
            .put("backupVersion", 3)
        val backup = JSONObject().put("account", account).put("code", recoveryKey).toString()
        current.putBackup(backup.toByteArray(Charsets.UTF_8), recoveryKey, passkeyDoor)
        if (current.hasVault()) {
            // Failures while updating the vault doors are caught, so the backup save still goes
            // ahead.
            runCatching {
                if (current.vaultRecoveryKey() != recoveryKey) current.setRecoveryKeyDoor(recoveryKey)
                (passkeyDoor as? YoPasskeyDoor.New)?.let { current.setPasskeyDoor(it.prf) }
            }
        }
        // If another sign-in replaced the client during the suspending calls, this stops before
        // the key is stored.
        check(current === client) { "Check failed." }
        secureStore.put("recovery", recoveryKey.toByteArray(Charsets.UTF_8))
        secureStore.remove("recovery-pending")
        this.byPasskey = hasPasskey
        state.update {
            it.copy(
                recoveryKey = recoveryKey,
                recoveryEnabled = it.recoveryEnabled || key == null && !rotatePassword,
                passkeySupport = hasPasskeyAuth && this.byPasskey,
                recoveryPending = false,
            )
        }
        mutex.withLock { persistState() }
    }

    fun resetState3() = state.update {
        it.copy(groupCreated = null)
    }

    fun saveUnsent() {
        // The snapshot is taken under cache's own lock, so concurrent writers can't change the map
        // while it is serialized.
        val unsent = synchronized(cache) { JSONObject(cache.toMap()).toString() }
        try {
            secureStore.put("unsent-yos", unsent.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            // A storage failure is logged by class name only and is otherwise ignored.
            Log.w("Yo", "unsent not saved: ${e::class.simpleName}")
        }
    }

    suspend fun handleSendError(exception: Exception) {
        // Replaced leads to signOut. YoException or IOException with a client present leads to
        // reportIssue. Anything else, including those errors after sign-out, is shown as the state
        // error.
        when {
            exception is YoException.Replaced -> signOut()
            client != null && (exception is YoException || exception is IOException) -> reportIssue(exception)
            else -> state.update { it.copy(error = errorMessage(context, exception)) }
        }
    }

    suspend fun sendYo(entry: ChatEntry) {
        val current = client ?: return
        if (entry.notOnYo) {
            rejectYo(entry, productText(ProductText.NOT_ON_YO))
            return
        }
        // The click plays only in normal ringer mode, not in silent or vibrate.
        context.getSystemService(AudioManager::class.java).takeIf { it.ringerMode == AudioManager.RINGER_MODE_NORMAL }
            ?.playSoundEffect(AudioManager.FX_KEY_CLICK)
        // Deferred entries are queued. The others are delivered now with the client captured
        // above.
        if (entry.deferred) eventStore.enqueue(entry) else deliverYo(entry, current)
    }
}
