package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoException
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.newRecoveryKey
import uniffi.yo.openBackup
import uniffi.yo.usernameSkeleton

class YoService {
    lateinit var context: Context
    lateinit var mutex: MutableStateFlow<AppState>
    lateinit var viewModel: StateFlow<AppState>
    lateinit var connectionState: CoroutineScope
    lateinit var atomicBoolean: SecureVault

    @Volatile
    var passkeyCapable = false

    lateinit var serverConfig: YoHttpTransport

    @Volatile
    var client: YoClient? = null

    lateinit var recoveryMutex: Mutex
    lateinit var backupMutex: Mutex

    /** username -> number of yos still waiting to be sent */
    lateinit var pendingIds: LinkedHashMap<String, Int>

    lateinit var wakeChannel: Channel<Unit>
    var retryJob: Job? = null
    lateinit var contactsChanged: ChangeSignal

    suspend fun startConnection() {
        try {
            migrateLegacyState()
        } catch (e: YoException.Network) {
            return
        }
        if (!migrateLegacyData()) {
            mutex.update { it.copy(connected = false) }
        }
        if (client != null) {
            beginDiagnostic()
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // the service is started again once the app is allowed to
            }
        }
    }

    fun sendAction(action: suspend (YoService) -> Unit): Job =
        connectionState.launch(Dispatchers.IO) { action(this@YoService) }

    fun disconnect() {
        val session = client ?: return
        retryJob?.cancel()
        retryJob = null
        refreshVerification(session)
        wakeChannel.trySend(Unit)
        // Copy the keys under the lock, because retryUnsent removes entries concurrently.
        val usernames = synchronized(pendingIds) { pendingIds.keys.toList() }
        sendAction { service -> usernames.forEach { service.retryUnsent(it) } }
    }

    suspend fun confirmIdentity(contact: Friend) {
        client?.confirmIdentity(contact.id())
        syncContacts()
        contactsChanged.notifyChanged()
        client?.let(::refreshVerification)
    }

    /** Sends again every yo that was left unsent for [username]. */
    suspend fun retryUnsent(username: String) {
        val session = client ?: return
        val contact = viewModel.value.contacts.firstOrNull { it.id() == username } ?: return
        // Removing the count under the lock means two concurrent calls never resend the same yos.
        // If the contact is unknown, the count is left untouched.
        val pending = synchronized(pendingIds) { pendingIds.remove(username) } ?: return
        saveUnsent()
        enqueueUsername(username)
        // A count of 3 for a username sends three yos.
        repeat(pending) { sendYoToClient(contact, session) }
    }

    suspend fun lookupUser() {
        val session = client ?: return
        val username = viewModel.value.lookupUsername ?: return
        // Compares skeletons so a differently written form of the user's own name is still caught.
        // A missing own username is compared as an empty string.
        if (usernameSkeleton(username) == usernameSkeleton(viewModel.value.username ?: "")) {
            finishLookup()
            showLookupMessage(username, ProductText.THATS_YOU)
            return
        }
        val whois = try {
            session.whois(username)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A replaced session is left to the caller instead of being shown as a failed lookup.
            if (e is YoException.Replaced) throw e
            if (e is YoException.Network || e is YoException.Refused) {
                // Network and refusal errors keep the lookup open and offer a retry that runs the
                // whole lookup again.
                RetryPrompt.show(e) { sendAction { service -> service.lookupUser() } }
                return
            }
            finishLookup()
            mutex.update { it.copy(errorMessage = errorText(context, e)) }
            return
        }
        // the account or the looked-up name changed while waiting for the server
        if (session !== client || viewModel.value.lookupUsername != username) return
        finishLookup()
        if (whois == null) {
            showLookupMessage(username, ProductText.NO_SUCH_USER)
            return
        }
        // Prefer the server's spelling of the name when it returns one.
        val canonical = whois.username ?: username
        val contact = findContact(canonical, whois.user)
        mutex.update {
            it.copy(
                lookupResult = Invitation(
                    contact?.username ?: canonical,
                    whois.user,
                    contact != null,
                    null,
                ),
            )
        }
    }

    /**
     * Uploads the account backup, protected by the recovery key and, when given,
     * by a new passkey.
     */
    suspend fun restoreBackup(passkey: PasskeyCredential?, passkeyOnly: Boolean) {
        backupMutex.withLock {
            val session = client ?: return
            // A passkey must belong to this account: its user handle has to equal the session's
            // user ID bytes, otherwise this throws before anything is uploaded.
            check(passkey == null || passkey.userHandle.contentEquals(userIdBytes(session.userId())))
            val storedCode = atomicBoolean.read("recovery")?.decodeToString()
            // Passkey-only saves reuse the stored recovery key and throw if none is stored.
            // Otherwise the key shown in the UI is used, and a fresh one is generated only when a
            // passkey is supplied.
            val code = if (passkeyOnly) {
                checkNotNull(storedCode)
            } else {
                viewModel.value.recoveryKey ?: run {
                    if (passkey == null) {
                        error(context.getString(R.string.ui_recovery_key_missing))
                    }
                    newRecoveryKey()
                }
            }
            // The previous backup can only be opened when a recovery key was stored earlier; with
            // none, there is nothing to keep.
            val opened = storedCode?.let {
                openBackup(serverConfig, null, YoDoor.RecoveryKey(it), backupServers())
            }
            val doorForSave: YoPasskeyDoor = when {
                passkeyOnly -> {
                    checkNotNull(opened)
                    YoPasskeyDoor.None
                }
                passkey != null -> YoPasskeyDoor.New(passkey.secret)
                // The existing passkey record is kept only while the recovery key is unchanged; a
                // new key drops it.
                opened != null -> opened.takeIf { code == storedCode }?.let { YoPasskeyDoor.Keep(it.record) }
                    ?: YoPasskeyDoor.None
                else -> YoPasskeyDoor.None
            }
            val existing = (doorForSave as? YoPasskeyDoor.Keep)?.record
            val hasByPasskey = when {
                passkey != null -> true
                existing != null -> existing.byPasskey?.isNotEmpty() == true
                else -> false
            }
            val hasPasskeyAuth = when {
                passkey != null -> true
                existing != null -> existing.authPasskey?.isNotEmpty() == true
                else -> false
            }
            val backupPayload = JSONObject()
                .put("username", session.username())
                .put(
                    "userID",
                    Base64.encodeToString(userIdBytes(session.userId()), Base64.NO_WRAP),
                )
                .put(
                    "accountKey",
                    Base64.encodeToString(session.accountSecret(), Base64.NO_WRAP),
                )
                .put("byPasskey", hasByPasskey)
                .put("byCode", true)
                .put("codeAuth", true)
                .put("passkeyAuth", hasPasskeyAuth)
                .put("backupVersion", 3)
            session.putBackup(
                JSONObject()
                    .put("account", backupPayload)
                    .put("code", code)
                    .toString()
                    .toByteArray(),
                code,
                doorForSave,
            )
            // Stop before persisting anything if the account was replaced while the upload ran.
            check(session === client)
            // The stored key is written before the pending marker is deleted, so a failure in
            // between leaves the marker in place.
            atomicBoolean.write("recovery", code.toByteArray())
            atomicBoolean.delete("recovery-pending")
            passkeyCapable = hasByPasskey
            val canUsePasskeyBackup = hasPasskeyAuth && passkeyCapable
            mutex.update {
                it.copy(
                    backupSaved = true,
                    recoveryKey = code,
                    codeBackedUp = it.codeBackedUp || passkey == null && !passkeyOnly,
                    passkeyBackup = canUsePasskeyBackup,
                )
            }
            // The recovery lock is taken inside the backup lock, so any path holding both must
            // take them in that order.
            recoveryMutex.withLock { saveRecoveryKeyState() }
        }
    }

    fun saveUnsent() {
        // Snapshot under the lock; the write happens outside it.
        val snapshot = synchronized(pendingIds) { JSONObject(pendingIds.toMap()).toString() }
        try {
            atomicBoolean.write("unsent-yos", snapshot.toByteArray())
        } catch (e: Exception) {
            Log.w("Yo", "unsent not saved: ${e::class.simpleName}")
        }
    }

    suspend fun contactDetails(contact: Friend): ContactDetails? {
        val session = client ?: return null
        return try {
            val accountContact = session.contacts().firstOrNull { it.user == contact.user }
            val accountKey = contact.user?.let(session::accountKeyOf)
            // safety data only exists for users that are in the account's contacts
            val safetyNumber = contact.user?.takeIf { accountContact != null }?.let(session::safetyNumber)
            val sessions = contact.user?.let(session::sessionsWith) ?: emptyList()
            val safetyCode = contact.user?.takeIf { accountContact != null }?.let(session::safetyCode)
            ContactDetails(
                accountContact,
                accountKey,
                safetyNumber,
                sessions,
                safetyCode,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(e)
            null
        }
    }
}
