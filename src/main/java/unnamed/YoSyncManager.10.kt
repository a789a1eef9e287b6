/*
 * Keeps a chat client and a MutableStateFlow of ChatState in step; the UI reads that state through
 * uiState. Contact removal, user lookup, recovery-key sign-in, reporting and loading contact
 * details each read the current client, call it, and publish results by copying the state.
 * Recovery installs a new client and increments clientGeneration, so a slow call such as whois
 * must check that its client is still current before writing results. State edits and pendingKeys
 * use mutex, recovery runs under mutex2, and cache access synchronizes on the cache map itself.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.util.Base64
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import uniffi.oy.recoveryKeyParse
import uniffi.yo.ProductText
import uniffi.yo.ReportReason
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoDoorSecret
import uniffi.yo.YoException
import uniffi.yo.YoList
import uniffi.yo.YoOpenedBackup
import uniffi.yo.YoWhois
import uniffi.yo.openBackup
import uniffi.yo.usernameSkeleton

class YoSyncManager {
    val activeGroups = LinkedHashSet<String>()
    @Volatile
    var client: YoClient? = null
    @Volatile
    var clientGeneration = 0L
    var connected: Boolean? = null
    lateinit var context: Context
    lateinit var cache: LinkedHashMap<String, Int>
    lateinit var counter: AtomicLong
    lateinit var crashState: SyncSignal
    lateinit var diagnosticLog: DiagnosticLog
    lateinit var eventListener: ConnectionMonitor
    lateinit var jobHandle: JobHandle
    val mutex = Mutex()
    val mutex2 = Mutex()
    val mutex4 = Mutex()
    lateinit var notifier: Notifier
    /**
     * User ids of removed contacts are added here under mutex, just before enqueueSync runs.
     */
    val pendingKeys = LinkedHashSet<String>()
    var pollJob: ConnectionMonitor? = null
    var retryMonitor: ConnectionMonitor? = null
    final lateinit var worker: BackoffPolicy
    lateinit var state: MutableStateFlow<ChatState>
    lateinit var uiState: StateFlow<ChatState>
    lateinit var secureStore: SecureStore
    lateinit var backupConfig: BackupConfig
    var yoList: YoList? = null
    var username: String? = null

    /**
     * Drops the cached entry under the cache lock and calls saveUnsent only if an entry was really
     * there. It then asks the server to remove the friend. Under mutex it records the user id,
     * filters the contact out of state by id, and queues sync and persistence. Storage is flushed
     * last. A contact with a null userId skips both the server call and the pending key.
     */
    suspend fun removeContact(contact: ChatEntry) {
        val removed = synchronized(this.cache) {
            this.cache.remove(contact.key())
        }
        if (removed != null) {
            saveUnsent()
        }

        contact.userId?.let { client?.removeFriend(it) }

        mutex.withLock {
            contact.userId?.let { pendingKeys.add(it) }
            state.update {
                it.copy(
                    contacts = it.contacts.filterNot { entry -> entry.id == contact.id }
                )
            }
            enqueueSync()
            persistState()
        }

        client?.let { flushStorage(it) }
    }

    /**
     * Resolves uiState's lookupHandle against the server; finishLookup clears the handle to end
     * the pending lookup.
     */
    suspend fun lookupUser() {
        val finishLookup: suspend () -> Unit = {
            state.update { it.copy(lookupHandle = null) }
        }
        val client = client ?: return
        val handle = uiState.value.lookupHandle ?: return
        val own = uiState.value.username
        // Looking up our own username.
        if (usernameSkeleton(handle) == usernameSkeleton(own ?: "")) {
            finishLookup()
            applyProductText(handle, ProductText.THATS_YOU)
            return
        }
        val whois: YoWhois?
        try {
            whois = client.whois(handle)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is YoException.Replaced) {
                throw e
            }
            if (e !is YoException.Network && e !is YoException.Refused) {
                finishLookup()
                state.update {
                    it.copy(
                        errorMessage = errorText(context, e)
                    )
                }
                return
            }
            AppLog.warn(e) { "whois failed (generation $clientGeneration)" }
            return
        }
        // The client or the requested handle changed while waiting.
        if (client !== this.client || uiState.value.lookupHandle != handle) {
            return
        }
        finishLookup()
        if (whois == null) {
            applyProductText(handle, ProductText.NO_SUCH_USER)
            return
        }
        // The name falls back to the handle when whois has no username. A matching contact
        // supplies the shown name and marks the result as known.
        val name = whois.username ?: handle
        val entry = findContact(name, whois.user)
        state.update {
            it.copy(
                lookupResult = LookupResult(entry?.name ?: name, whois.user, entry != null, null)
            )
        }
    }

    suspend fun recoverKey(value: String) {
        // Signing in by recovery key is only allowed while no client exists; otherwise it throws.
        mutex2.withLock {
            if (client != null) {
                throw IllegalStateException("Check failed.")
            }

            state.update {
                it.copy(loading = true)
            }

            try {
                // If the raw text fails to parse, only ASCII letters and digits are kept after
                // lowercasing, so "AB-12 cd" becomes "ab12cd". That text then goes through
                // cleanKeyText and is parsed a second time.
                val key = recoveryKeyParse(value) ?: run {
                    val sb = StringBuilder()
                    for (ch in value.lowercase(Locale.ROOT)) {
                        if (ch in 'a'..'z' || ch in '0'..'9') {
                            sb.append(ch)
                        }
                    }
                    val cleaned = cleanKeyText(sb.toString())
                    recoveryKeyParse(cleaned) ?: throw IllegalStateException(
                        context.getString(R.string.ui_that_doesn_t_match_a_recovery_key_check_it_and_try_again)
                    )
                }

                val matched = registerDoor(YoDoorSecret.RecoveryKey(key), key)
                // When registerDoor reports no match, the backup is opened with the recovery-key
                // door and host pins. A null backup becomes an error carrying user-facing text.
                if (!matched) {
                    val door = YoDoor.RecoveryKey(key)
                    val backup = openBackup(
                        backupConfig,
                        null,
                        door,
                        loadPinsForHost()
                    ) ?: throw IllegalStateException(
                        context.getString(R.string.ui_we_couldn_t_find_your_account_check_your_recovery_key)
                    )
                    restoreBackup(backup, key)
                }
            } finally {
                state.update {
                    it.copy(loading = false)
                }
            }
        }
    }

    fun reportContact(contact: ChatEntry, reason: ReportReason) {
        // Nothing is sent while offline or when no client exists.
        if (!NetworkUtils.isOffline(context)) {
            client?.report(contact.key(), reason, ReportPreferences.forContext(context))
        }
    }

    suspend fun loadContactState(contact: ChatEntry): ContactDetails? {
        // Returns null when there is no client, or after handleSendError when any call fails.
        val client = client ?: return null
        try {
            val profile = client.contacts().firstOrNull { it.user == contact.userId }
            val userId = contact.userId
            var safetyCode: ByteArray? = null
            val accountKey = userId?.let { client.accountKeyOf(it) }
            // The safety number and safety code are fetched only when a user id exists and
            // contacts() holds a profile for it. Sessions default to an empty list.
            val safetyNumber = if (userId != null && profile != null) { client.safetyNumber(userId) } else { null }
            val sessions = userId?.let { client.sessionsWith(it) } ?: emptyList()
            if (userId != null && profile != null) {
                safetyCode = client.safetyCode(userId)
            }
            return ContactDetails(profile, accountKey, safetyNumber, sessions, safetyCode)
        } catch (cancellationException: CancellationException) { throw cancellationException }
        catch (error: Exception) {
            handleSendError(error)
            return null
        }
    }

    suspend fun restoreBackup(backup: YoOpenedBackup, recoveryKey: String) {
        // The sealed payload is UTF-8 JSON; its account object gives the username and a Base64
        // account key for login.
        val sealed = JSONObject(String(backup.sealed, Charsets.UTF_8))
        val account = sealed.getJSONObject("account")

        val newClient = login(
            account.getString("username"),
            Base64.decode(account.getString("accountKey"), Base64.DEFAULT)
        )
        configureClient(newClient)
        // The client is set before the generation is bumped, so pending lookups see the swap.
        client = newClient
        clientGeneration++
        secureStore.delete("left")

        val ownId = userIdBytes(newClient.userId())
        val backupId = Base64.decode(account.getString("userID"), Base64.DEFAULT)
        // The recovery code is kept only if the new client's user id bytes equal the backup's
        // userID. A sealed "code" is preferred over the typed key.
        val matched = Arrays.equals(ownId, backupId)

        val recoveryCode = if (matched) {
            sealed.optStringOrNull("code") ?: recoveryKey
        } else {
            null
        }

        if (recoveryCode != null) {
            secureStore.put("recovery", recoveryCode.toByteArray(Charsets.UTF_8))
        }

        state.update {
            it.copy(
                username = newClient.username(),
                contacts = emptyList(),
                matched = matched,
                recoveryCode = recoveryCode,
                signedIn = true,
                creatingAccount = false
            )
        }

        // State is persisted before syncing. lookupUser returns at once when no handle is pending.
        // The foreground service starts last.
        persistState()
        syncContactsAndGroups()
        lookupUser()
        updateSyncJob()

        try {
            val intent = Intent(context, YoConnectionService::class.java)
            context.startForegroundService(intent)
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // Starting from the background is not allowed; skip it.
        }
    }
}
