/*
 * Keeps the chat state in one MutableStateFlow and runs every change that must reach the live
 * YoClient, the stored keys and the contact and group sync. Methods capture the current client,
 * call into it, apply pure copy lambdas to the flow, and then sync or persist. Two mutexes order
 * the work. mutex covers a state edit plus its sync, and mutex2 covers recovery-key creation.
 * mutex2 takes mutex inside it, so the shown lock order is always mutex2 then mutex. The lateinit
 * fields must be assigned before any method that reads them runs.
 */
package unnamed

import android.content.Context
import app.jalvero.android.floss.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import uniffi.oy.SyncedItem
import uniffi.oy.newRecoveryKey
import uniffi.oy.syncedItemVersion
import uniffi.yo.YoBackupStatus
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoLinked
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.openBackup
import uniffi.yo.productUndoSeconds
import uniffi.yo.usernameSkeleton

class YoSyncManager {

    // ---- single source of truth ----------------------------------------------------------

    // MutableStateFlow.update already retries the CAS loop for us; its lambda must be pure.
    val state = MutableStateFlow(ChatState())
    /**
     * Read-only view for observers; every write goes through state.update.
     */
    val stateHolder: StateFlow<ChatState> = state.asStateFlow()

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Context
    lateinit var scope: CoroutineScope
    lateinit var secureCache: SecureCache
    lateinit var backupConfig: BackupConfig
    lateinit var eventStore: EventStore

    // The live client.
    @Volatile
    var client: YoClient? = null
    @Volatile
    var clientGeneration: Long = 0

    // The running background sync, if any.
    var pendingSync: Job? = null

    // Serializes state updates that are followed by a sync.
    val mutex = Mutex()

    // Serializes recovery-key creation.
    val mutex2 = Mutex()

    // Create a recovery key on top of the existing backup: opens it with either held key,
    // re-seals it with a fresh one, adds it as a door, and adopts it as current only after
    // the backup holds it. A cancelled passkey request ends the call without changes.
    suspend fun createRecoveryKey(passkeyApi: PasskeyApi) {
        mutex2.withLock {
            // The client is captured once; the later checks compare against it so a swapped client
            // aborts the flow with IllegalStateException.
            val before = client ?: return
            // The confirmed key is tried first, then a pending one. A run that stopped between
            // writing recovery-pending and promoting it leaves a key that the backup may already
            // hold.
            val knownOld = listOfNotNull(secureCache.read("recovery"), secureCache.read("recovery-pending"))
                    .map { it.decodeToString() }
            // Stops at the first key that opens the backup and keeps it paired with the backup. If
            // neither opens, error throws with the localized message.
            val opened = knownOld.firstNotNullOfOrNull { old ->
                openBackup(backupConfig, null, YoDoor.RecoveryKey(old), loadPinsForHost())?.let { it to old }
            } ?: error(app.getString(R.string.ui_recovery_key_missing))
            val backup = opened.first
            check(before === client)
            val pass = when {
                // With no passkey door on record, no prompt is shown and None is passed to
                // putBackup.
                backup.record.byPasskey.isEmpty() -> YoPasskeyDoor.None
                else -> {
                    val raw = try {
                        passkeyApi.awaitCredential()
                    } catch (e: PasskeyException) {
                        // This return leaves createRecoveryKey itself through the inline withLock,
                        // releasing mutex2 with nothing written.
                        return
                    }
                    // A credential from another account is rejected because its user handle must
                    // equal the one derived from this client's userId.
                    check(raw.userHandle.contentEquals(PasskeyIds.userHandle(before.userId()))) {
                        app.getString(R.string.no_passkey)
                    }
                    YoPasskeyDoor.New(raw.prf)
                }
            }
            check(before === client)
            val info = newRecoveryKey()
            secureCache.write("recovery-pending", info.toByteArray())
            // The new key goes under "code". If an "account" object exists, it gets byCode and
            // codeAuth set; without one, the safe calls skip that step.
            val sealedDoc = JSONObject(backup.sealed.decodeToString())
                    .put("code", info)
                    .also { outer ->
                        outer.optJSONObject("account")?.put("byCode", true)?.put("codeAuth", true)
                    }.toString().toByteArray()
            // The upload comes before promotion, so "recovery" is only written after the backup
            // holds the key.
            before.putBackup(sealedDoc, info, pass)
            if (before.hasVault()) {
                // A failure setting vault doors is absorbed, and the flow still promotes the key
                // the backup already holds.
                runCatching {
                    if (before.vaultRecoveryKey() != info) {
                        before.setRecoveryKeyDoor(info)
                    }
                    if (pass is YoPasskeyDoor.New) {
                        before.setPasskeyDoor(pass.prf)
                    }
                }
            }
            check(before === client)
            // Promote first, then delete pending, so at every moment at least one slot holds the
            // new key.
            secureCache.write("recovery", info.toByteArray())
            secureCache.delete("recovery-pending")
            val byPasskey = pass is YoPasskeyDoor.New
            // backupOnly is true exactly when a new passkey door was set.
            state.update { it.copy(recoveryKey = info, recoveryKeyStale = false, backupOnly = byPasskey) }
            mutex.withLock {
                syncContactsAndGroups()
            }
        }
    }


    // Starts a background sync unless one is still running.
    fun startSync() {
        // An active job makes the call a no-op; a finished or cancelled one is replaced.
        val job = pendingSync
        if (job != null && job.isActive) {
            return
        }
        // The job is kept so the next call can see whether it is still running.
        pendingSync = scope.launch(Dispatchers.IO) {
            syncContactsAndGroups()
        }
    }

    // Applies the product-undo setting and window to one contact, then syncs.
    suspend fun applyProductUndo(contact: ChatEntry, undo: Boolean, seconds: Int) {
        // Holding mutex across the edit and the sync keeps another edit from landing between them.
        mutex.withLock {
            // Only the entry with the matching id changes. An unknown id leaves contacts
            // unchanged, but the sync still runs.
            state.update { current ->
                current.copy(
                        contacts = current.contacts.map { n ->
                            if (n.id != contact.id) n
                            else n.copy(
                                    productUndo = undo,
                                    productUndoSeconds = productUndoSeconds(seconds).toInt(),
                            )
                        },
                )
            }
            syncContactsAndGroups()
        }
    }

    fun resetState() {
        // Only loginHint is cleared; the rest of the state is kept.
        state.update { it.copy(loginHint = null) }
    }

    suspend fun setItemVerified(entry: ChatEntry, verified: Boolean) {
        // With no client, the verification is skipped, but persistState and the refresh still run.
        client?.setVerified(entry.username, verified)
        persistState()
        eventStore.refresh()
    }

    // Finds a contact that is neither a group nor pending, by handle or by username skeleton.
    fun findContact(username: String, handle: String?): ChatEntry? = stateHolder.value.contacts
            .firstOrNull { c ->
                c.group == null && !c.pending && (
                        (handle != null && c.handle == handle) ||
                                (usernameSkeleton(c.username) == usernameSkeleton(username))
                        )
            }

    // Marks the contact verified when the safety code matches.
    suspend fun verifySafetyCode(entry: ChatEntry, code: ByteArray): Boolean {
        // Returns false with no client or a mismatched code. Only a match marks the contact and
        // persists.
        val executor = client ?: return false
        if (!executor.safetyCodeMatches(entry.username, code)) {
            return false
        }
        executor.setVerified(entry.username, true)
        persistState()
        return true
    }

    // Link this device to an existing account. A linked vault connects directly; otherwise the
    // account is restored from a synced item and the "left" marker is cleared.
    suspend fun linkAccount(linked: YoLinked) {
        // A vault goes straight to connectLinked, and the "left" marker is not touched on this
        // path.
        if (linked.vault != null) {
            connectLinked(linked)
            return
        }
        // The item carries only the username, the account secret and the current version. Its
        // bytes are empty, its flags false and its optional fields null.
        loginFromSyncedItem(
                SyncedItem(
                        linked.username,
                        ByteArray(0),
                        linked.accountSecret,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        syncedItemVersion(),
                        null,
                ),
                linked.legacyStorageKey,
        )
        // Reached only if the login returns; a throw leaves the marker in place.
        secureCache.delete("left")
    }

    // ---- vault ways ----

    // Builds the ways-screen labels from the vault doors and the backup status; null when the
    // client has no vault.
    fun getVaultWays(): VaultWays? {
        // Null means either no client or a client without a vault.
        val c = client ?: return null
        if (!c.hasVault()) return null
        val doors = c.vaultDoors()
        val status = c.backupStatus(false)
        // The door in slot 1 gives the saved label if confirmed and not-confirmed otherwise. A
        // missing door gives off.
        val saved = VaultWays.doorAt(doors, 1)
        val savedLabel = when {
            saved != null -> if (saved.confirmed) R.string.ways_saved else R.string.ways_not_confirmed
            else -> R.string.ways_off
        }
        val onLabel = when {
            VaultWays.doorAt(doors, 2) != null -> R.string.ways_on
            else -> R.string.ways_off
        }
        val used = VaultWays.doorAt(doors, 3)
        val usedLabel = when {
            // An unconfirmed slot-3 door shows the on label rather than used.
            used != null -> if (used.confirmed) R.string.ways_used else R.string.ways_on
            else -> R.string.ways_off
        }
        // Any other status gives no second label.
        val secondLabel = when (status) {
            YoBackupStatus.KEYCHAIN_ONLY -> R.string.ways_second
            YoBackupStatus.ONLY_THIS_DEVICE -> R.string.ways_only_this
            else -> null
        }
        return VaultWays(savedLabel, onLabel, usedLabel, secondLabel)
    }
}
