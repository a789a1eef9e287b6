package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.icu.text.ListFormatter
import android.media.AudioManager
import android.media.SoundPool
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import androidx.core.graphics.withTranslation
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uniffi.oy.SyncedItem
import uniffi.oy.newRecoveryKey
import uniffi.oy.recoveryKeyParse
import uniffi.oy.syncedItemDoor
import uniffi.oy.syncedItemEncode
import uniffi.oy.syncedItemVersion
import uniffi.yo.LegacySource
import uniffi.yo.ListKind
import uniffi.yo.ListSnapshot
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.ReportReason
import uniffi.yo.YoAttest
import uniffi.yo.YoBackupStatus
import uniffi.yo.YoClient
import uniffi.yo.YoContact
import uniffi.yo.YoDoor
import uniffi.yo.YoDoorSecret
import uniffi.yo.YoEvent
import uniffi.yo.YoException
import uniffi.yo.YoFriend
import uniffi.yo.YoGroup
import uniffi.yo.YoLinked
import uniffi.yo.YoList
import uniffi.yo.YoOpenedBackup
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.YoWhois
import uniffi.yo.legacyIdentity
import uniffi.yo.openBackup
import uniffi.yo.productUndoSeconds
import uniffi.yo.usernameCanonical
import uniffi.yo.usernameSkeleton
import uniffi.yo.usernameValid

class YoSyncManager {
    lateinit var context: Context
    lateinit var secureStore: KeyValueStore
    lateinit var eventStore: MemberChecker
    lateinit var crashState: Clock
    lateinit var scope: CoroutineDispatcherHolder
    @Volatile
    private var active: Boolean = false
    lateinit var appSessionLock: SessionLock
    lateinit var eventSink: GroupRepository
    lateinit var syncJob: GroupStore
    // Serializes state updates that are followed by a sync.
    /**
     * Held for the whole of `syncContactsAndGroups` so that two syncs never compute from the same
     * base list and overwrite each other's result.
     */
    private val mutex = Mutex()
    private val _state = MutableStateFlow(AccountState())
    /**
     * Read-only view for observers; every write goes through state.update.
     */
    private lateinit var stateHolder: ProfileHolder
    // The live client.
    /**
     * Compared by identity (!==) in processEvents so that batches from a replaced client are
     * dropped.
     */
    /**
     * Methods compare this by identity to find out whether a call they made belongs to a client
     * that has since been replaced.
     */
    /**
     * A null value is read as "not running" by `launchSync`, and it makes the sync and blocking
     * calls skip their client work.
     */
    /**
    * Volatile so that readers on any thread see a swap; applyGroupChange compares it by identity
    * to notice that it was replaced.
    */
    @Volatile
    private var client: YoClient? = null
    private var username: String? = null
    @Volatile
    private var isStopped = false
    lateinit var knownRowIds: List<Long>
    /** Ids of recently arrived messages, used to skip repeats. */
    lateinit var pendingIds: LinkedHashSet<Long>
    /** Users whose contacts are left out of the contact sync. */
    /**
     * User ids of removed contacts are added here under mutex, just before enqueueSync runs.
     */
    lateinit var pendingKeys: LinkedHashSet<String>
    @Volatile
    lateinit var gate: Mutex
    var listFlow: Job? = null
    var connectionJob: Job? = null
    lateinit var media: MediaUploader
    var backupPair: Pair<Long, Any?>? = null
    lateinit var hiddenState: MutableStateFlow<Any?>
    lateinit var notifier: EventNotifier
    lateinit var worker: Worker
    // ---- single source of truth ----------------------------------------------------------
    // MutableStateFlow.update already retries the CAS loop for us; its lambda must be pure.
    /** Live account state. */
    /**
     * Written only by compare-and-set loops, which retry when another writer changes the value
     * first.
     */
    lateinit var state: MutableStateFlow<ChatState>
    lateinit var holder: StateHolder
    lateinit var scheduler: WorkScheduler
    @Volatile
    var byPasskey = false
    var deviceId: String? = null
    lateinit var backupConfig: BackupConfig
    // Incremented every time a new client is installed.
    /**
     * Captured before a deferred save and compared again when it runs, so a save scheduled for one
     * client generation is skipped after a switch.
     */
    /** Bumped every time a new client is installed. */
    /**
    * Incremented on every login and logout; logout compares it against `backupPair.first` to find
    * pairs from the session that is ending.
    */
    @Volatile
    var clientGeneration = 0L
    lateinit var storeMutex: Mutex
    lateinit var store: MessageStore
    lateinit var cache: LinkedHashMap<Any?, Any?>
    lateinit var activeGroups: LinkedHashSet<String>
    lateinit var yoList: YoList
    /** The background event loop for the live client. */
    var pollJob: Job? = null
    /**
     * Monitor that guards `yoList`, `rowOrder`, `tickJob` and `orderJob` in `updateList`.
     */
    lateinit var listLock: Any
    var eventListener: Job? = null
    @Volatile
    var syncRunning = false
    @Volatile
    var syncMutex: Mutex = Mutex()
    var clientMutex: Mutex = Mutex()
    lateinit var statusFlow: MutableStateFlow<*>
    lateinit var settingsStore: StateStore
    var wifiLock: WifiManager.WifiLock? = null
    lateinit var workScheduler: WorkScheduler
    lateinit var stateStore: StateStore
    lateinit var service: SyncService
    @Volatile
    var started = false
    lateinit var ticker: Ticker
    var label: String? = null
    lateinit var syncPending: Flag
    lateinit var retryTicker: Ticker
    var lastSyncMillis = 0L
    var settingsMutex: Mutex = Mutex()
    lateinit var accountStore: AccountStore
    var wasConnected: Boolean? = null
    /**
    * Reading any of these lateinit fields before assignment throws
    * UninitializedPropertyAccessException.
    */
    lateinit var app: Context
    lateinit var secureCache: SecureCache
    // The running background sync, if any.
    var pendingSync: Job? = null
    // Serializes recovery-key creation.
    val mutex2 = Mutex()
    lateinit var httpTransport: YoHttpTransport
    @Volatile
    var hasPasskeyVaultDoor: Boolean = false
    @Volatile
    var connectionWanted: Boolean = false
    var reconnectJob: Job? = null
    /** Chat key -> number of yos that still have to be sent. */
    /**
    * unsentCounts is guarded by synchronizing on itself, and queueUnsent also reads pendingRooms
    * under that lock.
    */
    val unsentCounts = LinkedHashMap<String, Int>()
    val pendingRooms = LinkedHashSet<String>()
    /** Keys of already handled sent events, bounded to the most recent 2000. */
    val recentOutgoing = LinkedHashSet<String>()
    /**
    * Entries are removed for any user named by a message, new-chat or sent event in a batch.
    */
    val recentGroupKeys = LinkedHashSet<String>()
    lateinit var syncSignal: SyncSignal
    /** Read-only view of [state]. */
    lateinit var stateView: StateFlow<AccountState>
    lateinit var contactIndex: ContactIndex
    var lastDisconnectMillis: Long = 0L
    val processMutex = Mutex()
    lateinit var taskScheduler: TaskSchedulerAdapter
    var wasListening: Boolean? = null
    lateinit var listenMutex: Mutex
    /**
    * Row ids last applied to the friend order. It is null until the first snapshot arrives, so
    * the first snapshot always counts as a reorder.
    */
    var rowOrder: List<String>? = null
    lateinit var pendingUsers: LinkedHashSet<String>
    lateinit var removedUsers: LinkedHashSet<String>
    @Volatile var foreground = false
    /**
    * Read under `friendsMutex` in `onYoFallback`. While true, fallback yos are neither recorded
    * nor shown.
    */
    @Volatile var suppressFallback = false
    lateinit var uiStateMutex: Mutex
    lateinit var sessionGate: SessionGate
    lateinit var sequence: AtomicLong
    lateinit var receivedYos: ReceivedYos
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var storage: SecureStorage
    lateinit var presence: Presence
    lateinit var tracker: Tracker
    var token: String? = null
    lateinit var connection: Connection
    var backgroundedAt = 0L
    lateinit var friendsMutex: Mutex
    lateinit var sendMutex: Mutex
    lateinit var rowCache: LinkedHashMap<String, Any?>
    var tickJob: Job? = null
    var orderJob: Job? = null
    /**
    * When true, an arriving message plays the alert sound, calls `alertSink` and resyncs its
    * group, and no notification is posted.
    */
    @Volatile
    var background: Boolean = false
    lateinit var alertSink: AlertSink
    /**
    * Its value holds the sound pool and the sound id that `onMessageArrived` plays.
    */
    lateinit var alertCompletionPort: SyncSignal<Pair<SoundPool, Int>>
    lateinit var counter: AtomicLong
    lateinit var eventStorage: SyncQueue
    lateinit var saveStateConstraints: SyncSignal<Boolean>
    lateinit var memberDirectory: LinkedHashMap<String, Any>
    lateinit var clientConfig: ClientConfig
    lateinit var threadStore: ThreadStore
    var connected: Boolean? = null
    lateinit var diagnosticLog: DiagnosticLog
    lateinit var jobHandle: JobHandle
    val mutex4 = Mutex()
    var retryMonitor: ConnectionMonitor? = null
    lateinit var uiState: StateFlow<ChatState>
    var cachedList: List<Any?>? = null
    lateinit var reconnectSignal: Channel<Unit>
    var refreshJob: Job? = null
    lateinit var errorHandler: ErrorHandler
    lateinit var chatStore: ChatStore
    @Volatile
    var hasPasskeyDoor: Boolean = false
    var lastMessage: String? = null
    /** Serializes restoring through a passkey. */
    lateinit var restoreMutex: Mutex
    lateinit var memberSnapshot: LinkedHashMap<String, Int>
    var typingJob: Job? = null
    var pendingTyping: Any? = null

    /*
     * Keeps the account state in a mutex-guarded MutableStateFlow and carries user actions through to
     * the YoClient and persistent storage. updateRequestsOpen and backupToGoogle change that state
     * under the mutex and then persist it. applyGroupChange posts a local notice when leaving, then
     * runs one group operation on the client and feeds the returned events into processEvents. It then
     * resyncs contacts and groups and posts a notice for each change. hasPendingSync and
     * getGroupMembers read from the secure store and the live client.
     */

    // Account-state updates, the Google backup flag, group membership and rename changes, and group
    // lookups of YoSyncManager. Members used here and declared elsewhere in the class:
    //   suspend fun renderGroupImage(groupId: String, text: String, list: List<String>, list1: List<String>): String
    //   suspend fun processEvents(events: List<YoEvent>, client: YoClient, ...)
    //   suspend fun persistState()
    //   suspend fun syncContactsAndGroups()

    /**
     * The client is called only when the new value differs from the requestsOpen value in
     * stateHolder's state, and that call happens outside the mutex. The state write and the
     * persist run on every call.
     */
    suspend fun updateRequestsOpen(networkAvailable: Boolean, enabled: Boolean) {
        if (enabled != stateHolder.state.value.requestsOpen) {
            client?.setRequestsOpen(enabled)
        }
        mutex.withLock {
            _state.update { it.copy(requestsOpen = enabled, networkAvailable = networkAvailable) }
            persistState()
        }
    }

    /**
     * Clears isBackupOut, persists, then writes a one-byte marker under "google-backup", all
     * inside the mutex so no other state update interleaves.
     */
    suspend fun backupToGoogle() = mutex.withLock {
        _state.update {
            it.copy(isBackupOut = false)
        }
        persistState()
        secureStore.put("google-backup", byteArrayOf(0))
    }

    suspend fun applyGroupChange(
        group: Contact,
        newName: String?,
        add: List<String>,
        remove: List<String>,
        leave: Boolean = false
    ) {
        // Returns without doing anything when there is no client or the contact has no group id.
        val c = client ?: return
        val groupId = group.groupId ?: return

        // Post the leave notice first, then wait (up to 60 × 500 ms) while it is still pending
        if (leave) {
            val optimisticText = context.getString(
                R.string.ui_left,
                stateHolder.state.value.displayName ?: "",
                group.name
            )
            val eventId = renderGroupImage(groupId, optimisticText, emptyList(), listOf(group.name))
            // Always runs 60 rounds, and only a round that finds the event pending sleeps, so the
            // wait is at most 30 s. Once the event is no longer pending, the remaining rounds
            // finish without delay.
            repeat(60) {
                if (eventStore.isPending(eventId)) delay(500L)
            }
        }

        // Runs exactly one operation, chosen in the order leave, rename, add, remove. If both
        // newName and add are given, only the rename runs.
        val events = when {
            leave -> c.leaveGroup(groupId)
            newName != null -> c.renameGroup(groupId, truncate(32, newName.trim()))
            add.isNotEmpty() -> c.addToGroup(groupId, add)
            else -> c.removeFromGroup(groupId, remove)
        }
        processEvents(events, c, null)
        // Stop here if the client was replaced in the meantime
        if (c !== client) return

        syncContactsAndGroups()

        // A leave gets no notice here, since its notice was posted before the operation.
        when {
            newName != null -> {
                val receiptText = context.getString(
                    R.string.ui_renamed_the_group_to,
                    stateHolder.state.value.displayName ?: "",
                    newName
                )
                renderGroupImage(groupId, receiptText, emptyList(), listOf(newName))
            }
            !leave -> {
                // A member id counts as added if it is in add, otherwise as removed. When the id
                // is not in the contacts list, the name falls back to the group_unknown_member
                // string.
                for (memberId in add + remove) {
                    val memberName = stateHolder.state.value.contacts.find { it.id == memberId }?.name
                        ?: context.getString(R.string.group_unknown_member)
                    val isAdded = add.contains(memberId)
                    val actionText = if (isAdded) {
                        context.getString(
                            R.string.member_added,
                            stateHolder.state.value.displayName ?: "",
                            memberName,
                            group.name
                        )
                    } else {
                        context.getString(
                            R.string.member_removed,
                            stateHolder.state.value.displayName ?: "",
                            memberName,
                            group.name
                        )
                    }
                    renderGroupImage(groupId, actionText, listOf(memberName), listOf(group.name))
                }
            }
        }
    }

    fun hasPendingSync(): Boolean {
        // Having no stored entry counts as pending.
        val bytes = secureStore.get("synced-pending") ?: return true
        val decoded = bytes.decodeToString().split(" ")
        val acquiredAt = decoded[0]
        val acquiredBy = decoded[1]
        // Gives true only if the lateinit check and the removal of the stored entry both complete
        // without throwing.
        return runCatching {
            checkNotNull(appSessionLock)
            secureStore.remove("synced-pending")
        }.isSuccess
    }

    fun getGroupMembers(group: Contact): List<String> {
        // Read from the live client; gives an empty list when there is no client or no group with
        // a matching id.
        return client?.groups()?.find { it.id == group.groupId }?.members ?: emptyList()
    }

    /*
     * Handles the account session: logging in from a synced item, checking for a recovery backup,
     * rendering and uploading a group image, and logging out. Login and logout both run under `mutex`.
     * Each one swaps `client` and increments `clientGeneration`, so other code can tell one session
     * from the next. Login stores the client, writes the recovery key, updates `state`, then persists
     * and starts syncing. Logout does the reverse: it clears the client, cancels jobs, and wipes
     * storage and in-memory state.
     */

    /** Logs in from a synced item. */
    suspend fun loginFromSyncedItem(item: SyncedItem, seed: ByteArray? = null) = mutex.withLock {
        // Throws IllegalStateException if a client is already set, so logout must run before a
        // second login.
        check(client == null)
        val door = syncedItemDoor(item)
        // When the item carries a door, this branch stores and registers it and returns early,
        // skipping the key-based login below.
        if (door != null) {
            secureStore.put("keychain-door", door)
            val registered = registerDoor(YoDoorSecret.Keychain(door), null)
            check(registered) { context.getString(R.string.ui_account_state_missing_use_your_recovery_key) }
            return@withLock
        }
        val client = loginWithKeys(item.username, item.accountKey, legacySeed = item.legacySeed, seed = seed)
        configureClient(client)
        this.client = client
        clientGeneration++
        // The recovery key only applies when the item belongs to this user.
        val byPasskey = item.userId.isEmpty() || Arrays.equals(Hex.decode(client.userId()), item.userId)
        val vaultKey = item.recoveryKey?.takeIf { byPasskey }
        // The passkey flag is kept only if the item matches this user and the item itself is
        // marked by passkey.
        this.byPasskey = byPasskey && item.byPasskey
        // Removing the entry when there is no key stops a recovery key from an earlier session
        // from staying in the store.
        if (vaultKey != null) secureStore.put("recovery", vaultKey.toByteArray(Charsets.UTF_8)) else secureStore.remove("recovery")
        state.update {
            it.copy(
                myUsername = client.username() ?: item.username,
                chats = emptyList(),
                hasRecoveryKey = vaultKey != null,
                recoveryKey = vaultKey,
                loggedIn = true,
                loggingIn = false,
            )
        }
        // State is persisted before syncing, the worker restart and the sync-job update, so those
        // steps run after login state is saved.
        persistState()
        startSync()
        restartWorker()
        updateSyncJob()
        // On newer Android versions this can throw while the app is in the background; login still
        // counts as successful if it does.
        try {
            context.startForegroundService(Intent(context, YoConnectionService::class.java))
        } catch (_: ForegroundServiceStartNotAllowedException) {
            // not allowed from the background: ignored
        }
    }

    suspend fun hasRecoveryBackup(): Boolean = mutex.withLock {
        // With no stored recovery key, the function returns false at once, and withLock releases
        // the lock on that early return.
        val door = YoDoor.RecoveryKey(secureStore.get("recovery")?.toString(Charsets.UTF_8) ?: return false)
        val record = openBackup(backupConfig, null, door, loadPinsForHost())?.record
        // True only when a backup opens and its record has both passkey fields non-empty.
        record != null && record.byPasskey.isNotEmpty() && record.authPasskey.isNotEmpty()
    }

    /**
     * The "left" marker is removed only after login returns; if login throws, the marker stays.
     */
    suspend fun markLeftGroup(item: SyncedItem) {
        loginFromSyncedItem(item)
        secureStore.remove("left")
    }

    suspend fun renderGroupImage(peer: String, name: String, members: List<String>, admins: List<String>): Any? {
        val discId = "group:$peer"
        val me = holder.state.value.myUsername
        // Removes the current user from the list; when the username is null, removing the empty
        // string changes nothing.
        val others = members - (me ?: "")
        val w = 1080; val h = 1080
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(0xFF9B59B6.toInt())
        val tf = BrandFont.load(context) ?: Typeface.DEFAULT_BOLD
        val white = 0xFFFFFFFF.toInt()
        val brand = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = white; textAlign = Paint.Align.CENTER; textSize = 96f; typeface = tf
        }
        // The ascent is negative, so subtracting it places the top of the glyphs about 70px below
        // the image top.
        c.drawText("Yo", w / 2f, 70f - brand.fontMetrics.ascent, brand)
        val text = SpannableString(name)
        // Other members are coloured, admins underlined.
        for (needle in others.distinct()) {
            // Empty names are skipped because `indexOf("")` returns the start index, and adding a
            // length of zero would loop forever.
            if (needle.isNotEmpty()) {
                var i = 0
                while (true) {
                    val index = name.indexOf(needle, i)
                    if (index < 0) break
                    text.setSpan(ForegroundColorSpan(0xFFF1C40F.toInt()), index, index + needle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes after each match, so overlapping occurrences are not
                    // highlighted twice.
                    i = index + needle.length
                }
            }
        }
        for (needle in admins.distinct()) {
            if (needle.isNotEmpty()) {
                var i = 0
                while (true) {
                    val index = name.indexOf(needle, i)
                    if (index < 0) break
                    text.setSpan(UnderlineSpan(), index, index + needle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    i = index + needle.length
                }
            }
        }
        // shrink-to-fit block, down to a 35px floor
        val body = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = white; textSize = 116f; typeface = tf
        }
        // Leaves a 90px margin on each side and a 790px-tall text area that starts at y=200.
        val mw = w - 180; val mh = 790
        var lay = StaticLayout.Builder.obtain(text, 0, text.length, body, mw)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        // Shrinks the text by 10% per pass until it fits in 5 lines and 790px, or reaches 35px;
        // for example 116 becomes 104.4, then 93.96, and so on.
        while ((lay.lineCount > 5 || lay.height > mh) && body.textSize > 35f) {
            body.textSize *= 0.9f
            if (body.textSize < 35f) body.textSize = 35f
            lay = StaticLayout.Builder.obtain(text, 0, text.length, body, mw)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        }
        // Centres the text block vertically in its area; a 390px layout gives top = 200 + 200 =
        // 400.
        val top = 200f + (mh - lay.height) / 2f
        c.withTranslation(90f, top) { lay.draw(this) }
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
        val image = out.toByteArray()
        // The JPEG bytes are already copied out, so the bitmap can be recycled before the upload.
        bmp.recycle()
        return media.uploadImage(discId, image, w, h, false, 0, false)
    }

    suspend fun logout(keepPending: Boolean, markLeft: Boolean, pendingGroup: String?): Boolean = mutex.withLock {
        val current = this.client
        if (current != null) {
            // The pending group and the "left" marker are written only when a client with a user
            // id exists.
            val id = current.userId()
            if (id != null) {
                if (pendingGroup != null) secureStore.put("synced-pending", "$pendingGroup $id".toByteArray(Charsets.UTF_8))
                if (markLeft) secureStore.put("left", Hex.decode(id))
            }
        }
        notifier.notificationManager.cancelAll()
        // The old client is kept so it can still be unregistered from push and shut down after
        // `client` is nulled.
        val staleClient = this.client
        this.client = null
        clientGeneration++
        context.stopService(Intent(context, YoConnectionService::class.java))
        listFlow?.cancel()
        listFlow = null
        connectionJob?.cancel()
        connectionJob = null
        gate = Mutex()
        synchronized(cache) { cache.clear(); activeGroups.clear() }
        ErrorReporter.clearAll()
        // Push is unregistered only for the client of the previous generation.
        val pair = backupPair
        // `clientGeneration - 1` is the generation before this logout's increment, so only a pair
        // from the ending session triggers push removal; any error is swallowed.
        if (pair != null && pair.first == this.clientGeneration - 1 && staleClient != null) {
            runCatching { staleClient.setPush(0u, "") }
        }
        backupPair = null
        hiddenState.value = null
        staleClient?.shutdown()
        // The "state-key" entry is read and used to wipe the crash state before
        // `secureStore.clear()` deletes it.
        val rows = storeMutex.withLock {
            media.clearAll()
            getCrashState().wipe(secureStore.get("state-key"))
            secureStore.clear()
            pendingIds.clear(); pendingKeys.clear()
            clearCachedFiles()
            // List jobs are cancelled and the list state is reset under `listLock`; the empty row
            // list it returns is passed to the widget update.
            synchronized(listLock) {
                pollJob?.cancel()
                eventListener?.cancel()
                val empty = emptyList<Long>()
                knownRowIds = empty
                yoList = YoList()
                state.value = ChatState()
                empty
            }
        }
        WidgetUpdater.update(context, rows)
        // The result of `hasPendingSync()` is the value logout returns.
        hasPendingSync()
    }

    /*
     * Keeps one YoClient and keeps it synced: settings changes update the state flow, are saved under
     * settingsMutex, and are passed on to the client. syncNow replays saved events, then syncs, both
     * under syncMutex, then syncs again and flushes the outbox. The client field is volatile and can
     * be swapped by other code. So after each suspending call the code checks that the same instance
     * is still current before it acts on it.
     */

    /**
     * Holds the [YoClient] handle and keeps it synced.
     */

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

    /*
     * Keeps the chat state in one MutableStateFlow and runs every change that must reach the live
     * YoClient, the stored keys and the contact and group sync. Methods capture the current client,
     * call into it, apply pure copy lambdas to the flow, and then sync or persist. Two mutexes order
     * the work. mutex covers a state edit plus its sync, and mutex2 covers recovery-key creation.
     * mutex2 takes mutex inside it, so the shown lock order is always mutex2 then mutex. The lateinit
     * fields must be assigned before any method that reads them runs.
     */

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
            syncContactsAndGroups()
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
        // Holding mutex across the edit keeps it from interleaving with a running sync; the sync
        // follows once the lock is released.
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
        }
        syncContactsAndGroups()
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

    /*
     * Holds a single linked YoClient, together with the shared flags, locks and per-room unsent counts
     * around it. connectLinked installs the client under clientMutex, stores its secrets and updates
     * the app state. It then persists, syncs, awaits recovery and starts the connection loop, in that
     * order. updateConnectionLoop keeps at most one reconnect job, started or cancelled from the
     * connection flags and client presence. restoreUnsent reloads saved counts and passes each room to
     * queueUnsent, which defers rooms that still have unsent items or are pending.
     */

    // Members used here that are declared in other parts of the class:
    //   fun getCrashState(): StateDirectory
    //   suspend fun persistState()
    //   fun configureClient(client: YoClient)
    //   fun applySnapshot(bq: ConversationEvent)
    //   suspend fun syncContactsAndGroups()
    //   suspend fun awaitRecovery()
    private companion object {
        const val INBOX_COUNT_KEY = "unsent-yos"
    }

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

    /*
     * Applies batches of daemon events to the shared account state and migrates a legacy install's
     * identity into a stored migration item. processEvents makes two passes under processMutex. The
     * first updates recentGroupKeys and, only when the batch holds messages, handles every event
     * against a contact snapshot. The callback and syncHistory then run outside the lock, and the
     * second pass applies profile, device, sent and identity events, persists, and acknowledges. The
     * lateinit fields must be set before any method runs.
     */

    /**
     * Processes batches of daemon events for the account and migrates legacy
     * on-device state.
     */

    /** Process a batch of daemon events and acknowledge them. Events from a
     *  client that is no longer current are dropped. */
    suspend fun processEvents(events: List<YoEvent>, client: YoClient?, callback: CompletionCallback?) {
        // An empty batch, a missing client or a stale client still completes the callback but
        // acknowledges nothing.
        if (events.isEmpty() || client == null || client !== this.client) {
            callback?.onComplete()
            return
        }
        // Built once from the whole batch, so handleEvent sees names from profile events anywhere
        // in it; if a user appears twice, the last name wins.
        val profileNames = events.filterIsInstance<YoEvent.Profile>().associate { it.user to it.name }

        processMutex.withLock {
            // withLock is inline, so this return leaves processEvents entirely: the callback,
            // history sync and acknowledgement are all skipped when the client changed while
            // waiting.
            if (client !== this.client) return
            for (event in events) {
                when (event) {
                    is YoEvent.Message -> recentGroupKeys.remove(event.user)
                    is YoEvent.NewChat -> recentGroupKeys.remove(event.user)
                    is YoEvent.Sent -> recentGroupKeys.remove(event.user)
                    else -> Unit
                }
            }
            // Contacts are fetched once per pass as a map keyed by user; in this case every event,
            // not only messages, goes through handleEvent here as well as in the second pass.
            if (events.any { it is YoEvent.Message || it is YoEvent.GroupMessage }) {
                val contactsById = client.contacts().associateBy { it.user }
                for (event in events) {
                    handleEvent(event, profileNames, contactsById)
                }
            }
        }
        // Fires after the first pass, before the second pass updates state and acknowledges the
        // events.
        callback?.onComplete()
        syncHistory()

        processMutex.withLock {
            if (client !== this.client) return
            // Fetched again for the second pass, after syncHistory has run outside the lock.
            val contactsById = client.contacts().associateBy { it.user }
            for (event in events) {
                if (event is YoEvent.Profile) {
                    applyToState { it.withProfile(event) }
                }
                if (event is YoEvent.DeviceAdded) {
                    state.update { it.copy(deviceAdded = true) }
                }
                if (event is YoEvent.Sent) {
                    val chat = stateView.value.chats.firstOrNull { it.user == event.user }
                    if (chat != null) {
                        // For example, chat key "k1" and sentAtMs 1700 give "sent/k1/1700", so the
                        // same sent event seen in a later batch is ignored.
                        val key = "sent/${chat.key()}/${event.sentAtMs}"
                        val isNew = if (!recentOutgoing.add(key)) {
                            false
                        } else {
                            // LinkedHashSet keeps insertion order, so first() is the oldest key;
                            // adding the 2001st key evicts it.
                            if (recentOutgoing.size > 2000) {
                                recentOutgoing.remove(recentOutgoing.first())
                            }
                            true
                        }
                        if (isNew) {
                            // Photo and video sends go to their own lists; every other kind counts
                            // as a YO.
                            val listKind = when (event.kind) {
                                is MessageKind.Photo -> ListKind.PHOTO
                                is MessageKind.Video -> ListKind.VIDEO
                                else -> ListKind.YO
                            }
                            moveChatToTop(chat, kind = listKind)
                            markActivity(chat, true, event.sentAtMs.toLong())
                        }
                    }
                }
                if (event is YoEvent.IdentityChanged) {
                    val chat = stateView.value.chats.firstOrNull { it.user == event.user }
                    if (chat != null) {
                        // Clears verification on the matching chat and records the change; a user
                        // with no contact entry counts as confirmed.
                        state.update { current ->
                            val chats = current.chats.map {
                                if (it.id == chat.id) it.copy(verified = false) else it
                            }
                            val unconfirmed = contactsById[event.user]?.unconfirmed == true
                            current.copy(chats = chats, identityChange = IdentityChange(chat, unconfirmed))
                        }
                    }
                }
                handleEvent(event, profileNames, contactsById)
            }
            persistState()
            // State is persisted before the events are acknowledged to the client.
            client.acknowledge(events)
        }
        // Reached only when both passes ran for the current client.
        syncSignal.notifySynced()
    }

    /** Moves identity and recovery data of a legacy install into a synced
     *  migration item, then removes the legacy files. */
    fun migrateLegacyState() {
        val store = secureStore
        // Does nothing unless legacy files exist.
        if (storagePaths().legacyFiles().isNotEmpty()) {
            // An existing migration item is never rebuilt, but the store is still cleared and the
            // files deleted below.
            if (store.read("migration") == null) {
                // Null when the "ui" entry is missing or has no username.
                val legacyUsername = store.read("ui")?.let { bytes ->
                    JsonUtils.optStringOrNull(JSONObject(String(bytes, Charsets.UTF_8)), "username")
                }
                val paths = storagePaths()
                val stateKey = store.read("state-key")
                val dir = paths.dataDir
                // Both legacy state files are offered to legacyIdentity, each with its own format
                // byte; an absent state key gives an empty key list.
                val sources = listOf(
                    File(dir, "yo-state.sqlite") to 3.toUByte(),
                    File(dir, "yo-state") to 0.toUByte(),
                ).map { (file, format) ->
                    LegacySource(file.path, format, listOfNotNull(stateKey), false, null)
                }
                val identity = legacyIdentity(sources)
                val recovery = store.read("recovery")?.decodeToString()
                var item: SyncedItem? = null
                // An item is built only with a username and at least one of an identity or a
                // recovery string.
                if (legacyUsername != null && (identity != null || recovery != null)) {
                    // Ed25519 identities carry no explicit item version.
                    val ed25519 = identity?.ed25519 == true
                    item = SyncedItem(
                        legacyUsername,
                        ByteArray(0),
                        identity?.secret ?: ByteArray(0),
                        false,
                        recovery != null,
                        null,
                        null,
                        recovery,
                        null,
                        if (ed25519) null else syncedItemVersion(),
                        null,
                    )
                }
                if (item != null) {
                    // The storage key is written before the migration item itself.
                    identity?.storageKey?.let { store.write("migration-storage", it) }
                    store.write("migration", syncedItemEncode(item))
                }
            }
            store.clear()
            for (file in storagePaths().legacyFiles()) {
                file.delete()
            }
        }
    }

    suspend fun openInvite(invite: ChatInvite) {
        state.update { it.copy(inviteError = null) }
        // Without a client the invite is ignored after the error is reset.
        val client = this.client ?: return
        // Only invites whose user is not yet added create a contact; the chat is opened only if
        // findChat returns one.
        if (!invite.alreadyAdded) {
            addContact(client, invite.user, invite.name, false)
        }
        val chat = findChat(invite.user, invite.name) ?: return
        openChat(chat)
    }

    /** True if a registration file exists for the username; false on any error. */
    fun hasRegistration(s: String): Boolean = runCatching {
        val store = secureStore
        // The file name comes from the username's skeleton, so usernames with the same skeleton
        // share one registration file.
        val ref = "registration-${FileNameCodec.encode(usernameSkeleton(s).toByteArray(Charsets.UTF_8))}"
        // Synchronized on the store object.
        synchronized(store) {
            File(store.directory(), ref).exists()
        }
    }.getOrDefault(false)

    /*
     * Keeps the app's UI state, its friend list and the YoClient in step. Foreground changes drive the
     * Wi-Fi lock, the reconnect and the list timers. Friend actions go through the current client and
     * merge their results into the shared state flow. List snapshots from YoList are folded into that
     * flow, and every change is saved as JSON to secure storage. Most client work first checks
     * `this.client` by identity and stops if the client was swapped while a call was suspended.
     * `friendsMutex`, `uiStateMutex` and `listLock` each guard their own part of the shared state.
     */

    /**
     * Its fields are `lateinit` and set from outside, so every one must be assigned before any method
     * runs.
     */

    /**
     * Any exception from acquiring or releasing the Wi-Fi lock is swallowed, so a lock that is
     * null or not held never stops the foreground switch.
     */
    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
        runCatching {
            val lock = wifiLock
            if (foreground) {
                lock?.acquire()
            } else {
                lock?.release()
            }
        }
        if (foreground) {
            // Restart the connection after more than 20 s in the background.
            if (backgroundedAt != 0L && SystemClock.elapsedRealtime() - backgroundedAt > 20000L) {
                connection.reconnect(false)
            }
            val scheduler = scheduler()
            // The scheduler is reset and restarted under its own monitor, so no other thread sees
            // it half cleared.
            synchronized(scheduler) {
                scheduler.stopped = false
                scheduler.job?.cancel()
                scheduler.job = null
                scheduler.pending = false
                scheduler.reset()
                scheduler.start()
            }
        } else {
            backgroundedAt = SystemClock.elapsedRealtime()
        }
        if (foreground) {
            // A refresh and a save start on return to the foreground. They run concurrently and
            // are not ordered against each other.
            scope.launch(Dispatchers.IO) { refreshFriends() }
            scope.launch(Dispatchers.IO) { saveUiState() }
        }
        updateList { list, now -> list.setForeground(foreground, now) }
        // It connects fully only when the account is active and not paused. Otherwise a foreground
        // switch just asks the client to reconnect, and a background switch disconnects.
        if (foreground && store.state.value.active && !store.state.value.paused) {
            connect()
        } else if (foreground) {
            launchWithClient { client -> client.reconnect() }
        } else {
            disconnect()
        }
    }

    /**
     * The mutex keeps two saves from interleaving their writes. The last save to take the lock
     * wins the "ui" key.
     */
    suspend fun saveUiState() {
        uiStateMutex.withLock {
            val state = store.state.value
            val json = JSONObject().put("username", state.username)
                .put("friends", JSONArray(state.friends.map { it.toJson() }))
                .put("byFriend", JSONObject(state.byFriend))
                .put("lastSent", JSONObject(state.lastSent))
                .put("lastReceived", JSONObject(state.lastReceived))
                .put("appIcon", state.appIcon)
                .put("secured", state.secured)
                .put("leftHanded", state.leftHanded)
                .put("recoverySaved", state.recoverySaved)
                .put("recoveryPasskey", state.recoveryPasskey)
                .put("sent", state.sent)
                .put("received", state.received)
                .put("invite", state.invite)
                .put("removed", JSONArray(removedUsers.toList()))
                .put("googleBackup", state.googleBackup)
                .toString()
            storage.write("ui", json.toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Fails with a localized message if the name is blank, is the user's own name, or is not
     * found. It returns silently if there is no client or the client changed during `whois`.
     */
    suspend fun addFriend(name: String, open: Boolean) {
        val client = this.client ?: return
        val canonical = usernameCanonical(name)
        if (canonical.isBlank()) {
            throw IllegalArgumentException(context.getString(R.string.type_name))
        }
        val skeleton = usernameSkeleton(canonical)
        val own = store.state.value.username
        // Skeletons are compared, not raw names, so a look-alike spelling of the user's own name
        // is also rejected.
        if (skeleton == usernameSkeleton(own ?: "")) {
            error(productText(ProductText.THATS_YOU))
        }
        val whois = client.whois(canonical) ?: error(productText(ProductText.NO_SUCH_USER))
        if (client !== this.client) return
        // The server's spelling of the name is preferred and the typed canonical form is only a
        // fallback.
        val existing = findFriend(whois.username ?: canonical, whois.user)
        if (existing != null) {
            showFriendMessage(existing, productText(ProductText.ALREADY_ADDED))
            return
        }
        insertFriend(client, whois.username ?: canonical, whois.user, whois.bot)
        if (open) {
            val friend = findFriend(whois.username ?: canonical, whois.user)
            if (friend != null) {
                launchWithClient { yoClient -> yoClient.openChat(friend.peer()) }
            }
        }
    }

    /**
     * Keys are chosen by the hub URL's host. `getValue` throws `NoSuchElementException` if that
     * host has no entry. The strings are URL-safe Base64 with no padding or line breaks.
     */
    fun configureKeys(client: YoClient) {
        val hubKeys = ClientConfig.hubKeys.getValue(URI(ClientConfig.hubUrl).host)
        client.setHubKeys(hubKeys.map { Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) })
        val trustRoots = ClientConfig.trustRoots.getValue(URI(ClientConfig.hubUrl).host)
        client.setTrustRoots(trustRoots.map { Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) })
        val zkParams = ClientConfig.zkParams.getValue(URI(ClientConfig.hubUrl).host)
        client.setZkParams(Base64.decode(zkParams, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        scope.launch(Dispatchers.IO) { syncFriends(client) }
    }

    /**
     * The friend is looked up again under the lock, so concurrent adds of the same user insert it
     * only once.
     */
    suspend fun insertFriend(client: YoClient, name: String, user: String?, bot: Boolean) {
        friendsMutex.withLock {
            if (findFriend(name, user) == null) {
                if (user != null) {
                    // Re-adding a removed user takes it out of the removed set that `saveUiState`
                    // persists.
                    removedUsers.remove(user)
                }
                val color = nextColor(store.state.value.friends)
                val friend = Friend(name, color, user, null, false, bot)
                val userId = friend.userId
                if (userId != null) {
                    // Only friends with a user id are registered with the client. The rest stay
                    // local until a sync fills them in.
                    client.setFriend(userId, name, color.toUByte())
                }
                stateFlow.update { it.copy(friends = it.friends + friend) }
                onFriendsChanged()
                saveUiState()
            }
        }
        // Called after the lock is released, so the sync does not run while `friendsMutex` is
        // held.
        syncFriends(client)
    }

    fun prepareRecoveryKey() {
        val client = this.client ?: return
        // The key comes from the first of these that exists: the key in state, then the key in
        // storage, then a new key. It is written back, so the same key survives a restart until it
        // is saved.
        val key = store.state.value.pendingRecoveryKey
            ?: storage.read("recovery-pending")?.decodeToString()
            ?: newRecoveryKey()
        storage.write("recovery-pending", key.toByteArray(Charsets.UTF_8))
        stateFlow.update { it.copy(pendingRecoveryKey = key) }
        // Throws `IllegalStateException` if the client was replaced while the key was being
        // prepared.
        check(client === this.client)
    }

    suspend fun refreshInBackground(): Any? = withContext(Dispatchers.IO) { refreshFriends() }

    fun updateList(transform: (YoList, ULong) -> ListSnapshot) {
        synchronized(listLock) {
            val snapshot = transform(yoList, SystemClock.elapsedRealtime().toULong())
            val order = snapshot.rows.map { it.id }
            // Follow the list's order only when no deletion is in progress.
            val reordered = order != rowOrder && snapshot.deletion == null && snapshot.committedDeletes.isEmpty()
            if (reordered) {
                rowOrder = order
            }
            stateFlow.update { state ->
                val byId = state.friends.associateBy { it.id }
                var friends = state.friends
                if (reordered) {
                    val unlisted = friends.filter { it.id !in order }
                    val listed = order.mapNotNull { byId[it] }
                    friends = unlisted + listed
                }
                state.copy(
                    deletion = snapshot.deletion,
                    rows = mergeRows(state.rows, snapshot.rows),
                    lockedRow = snapshot.lockedRow,
                    friends = friends,
                    banner = snapshot.banner
                )
            }
            if (reordered) {
                orderJob?.cancel()
                val generation = clientGeneration
                // Cancelling the previous job means a burst of reorders produces at most one
                // pending save.
                orderJob = scope.launch(Dispatchers.IO) {
                    if (generation == clientGeneration) saveUiState()
                }
            }
            // Deletes the list has committed are sent to the client one at a time, for friends
            // still present in state.
            for (id in snapshot.committedDeletes) {
                val friend = store.state.value.friends.firstOrNull { it.id == id }
                if (friend != null) {
                    launchWithClient { client -> client.deleteFriend(friend.peer()) }
                }
            }
            tickJob?.cancel()
            tickJob = snapshot.nextTick?.let { tick ->
                scope.launch(Dispatchers.IO) {
                    // The delay is the absolute tick time minus the current time. A tick already
                    // past gives a delay of zero or less, which resumes at once.
                    delay(tick.toLong() - SystemClock.elapsedRealtime())
                    updateList { list, now -> list.tick(now) }
                }
            }
        }
    }

    suspend fun respondToRequest(friend: Friend, accept: Boolean) {
        val client = this.client ?: return
        if (accept) {
            // A group request is accepted through its group id, and a direct request through the
            // peer.
            val events = friend.groupId?.let { client.acceptGroup(it) } ?: client.accept(friend.peer())
            handleEvents(events, client, null)
        } else {
            val groupId = friend.groupId
            if (groupId != null) {
                handleEvents(client.leaveGroup(groupId), client, null)
            } else {
                client.decline(friend.peer())
            }
        }
        // A declined friend is removed locally only after the server call returns, so a failed
        // call leaves the entry in place.
        if (!accept) {
            removeFriend(friend)
        }
        refreshFriends()
    }

    /**
     * The yo is recorded before the notification is shown, so it still counts when the notifier
     * throws a `SecurityException`.
     */
    suspend fun onYoFallback(username: String) {
        friendsMutex.withLock {
            if (!suppressFallback) {
                receivedYos.record(username)
                try {
                    notifier.show(
                        "yo-fallback", "yo-fallback:" + UUID.randomUUID(), MessageKind.Yo, null, null, null,
                        null, null, 0
                    )
                } catch (_: SecurityException) {
                }
            }
        }
    }

    /*
     * Turns client events into recorded messages, activity counters, alerts and notifications, and
     * rebuilds the conversation list from the client's friends, contacts and groups. An arriving
     * message is matched to an entry in `stateHolder`'s current entries, stored in `eventStore`,
     * de-duplicated through `pendingIds`, then applied via `applySnapshot` and counted by
     * `recordActivity`. Counters and the published entry list live in `state` and are only written
     * through compare-and-set loops, so concurrent writers retry instead of overwriting each other.
     * Every `lateinit` field must be assigned before any method runs, and a null `client` makes the
     * client-dependent steps skip.
     */
    
    /**
     * Records one arriving message, updates the counters, and either plays the
     * alert sound or posts a notification.
     */
    public suspend fun onMessageArrived(
        event: YoEvent?,
        nameByUser: LinkedHashMap<String, String?>,
        userByName: Map<String, YoContact>,
    ) {
        // Only direct and group messages are handled; null and other events are ignored.
        if (event == null) return
        val user: String
        when (event) {
            is YoEvent.Message -> {
                user = event.user
            }
            
            is YoEvent.GroupMessage -> {
                user = event.user
            }
            
            else -> return
        }
        // Group messages are matched by group id, and direct messages by sender; with no matching
        // entry nothing is recorded.
        val groupId = (event as? YoEvent.GroupMessage)?.group
        val current = stateHolder.current.value
        val entry = current.entries.firstOrNull { entry ->
            if (groupId != null) entry.groupId == groupId
            else entry.user == user
        } ?: return
        val sentAt: ULong
        val kind: MessageKind
        when (event) {
            is YoEvent.Message -> {
                sentAt = event.sentAtMs
                kind = event.kind
            }
            
            is YoEvent.GroupMessage -> {
                sentAt = event.sentAtMs
                kind = event.kind
            }
            
            else -> return
        }
        // For a blocked conversation the message is not stored, counted or announced.
        if (entry.blocked) return
        // For example, key "c1", user "u9" and sentAt 1700 give "c1/u9/1700".
        val id = "${entry.conversationKey}/$user/$sentAt"
        // The store call comes before the duplicate check, so a repeated arrival is still stored
        // each time; only the steps below are skipped for repeats.
        eventStore.record(id, entry.conversationKey, user, kind, sentAt)
        if (!pendingIds.add(id)) return
        // Insertion order makes `first()` the oldest id, so adding the 2001st id evicts the
        // earliest one and keeps the set at 2000.
        val eventBound = 2000
        if (pendingIds.size > eventBound) {
            pendingIds.remove(pendingIds.first())
        }
        // Drops the text up to the first '/', so "c1/u9/1700" logs as "u9/1700"; an id without '/'
        // is kept whole.
        val reference = id.substringAfter('/', id)
        
        Diagnostics.log("arrival $reference")
        Diagnostics.event("arrival")
        applySnapshot(
            ConversationEvent.ActivityRecorded(
                entry, kind, id, user,
            ),
        )
        // Uses the arrival time on this device, not the sender's `sentAt`, and counts the message
        // as inbound.
        recordActivity(entry, outbound = false, sentAt = System.currentTimeMillis())
        if (background) {
            alertCompletionPort.value.let { (pool, playId) ->
                pool.play(playId, 1f, 1f, 1, 0, 1f)
            }
            alertSink(Unit)
        }
        val server = userByName[user]
        val known = current.entries.firstOrNull { entry -> entry.user == user }
        // Takes the first of: a non-blank local name, a non-blank contact name, the contact's
        // first handle, or the username of the first entry for this sender unless it is the user's
        // own name.
        val baseDisplayName = (nameByUser[user]?.takeIf { it.isNotBlank() }
            ?: server?.name?.takeIf { it.isNotBlank() }
            ?: server?.handles?.firstOrNull()
            ?: known?.username?.takeIf { it != username })
        val displayName = baseDisplayName
        // A missing name is only logged; the notification is still posted with a null name.
        if (displayName == null) {
            scheduler.warn(
                reason = if (groupId == null) "unknownSender" else "unknownGroupSender",
            )
        }
        if (background) {
            // In the background, refreshes only this message's conversation.
            client?.let {
                syncGroups(it, listOf(entry.conversationKey))
            }
        }
        try {
            // Returning here, inside the try, means notifications are posted only in the
            // foreground.
            if (background) return
            // Gives the entry's position among non-blocked entries; with entries [A, B blocked,
            // C], C gets 1.
            val unreadIndex = current.entries.asSequence().filter { !it.blocked }.indexOf(entry)
            notifier.post(
                conversationKey = entry.conversationKey,
                transport = id,
                kind = kind,
                entry = entry,
                displayName = displayName,
                senderUser = user,
                color = known?.color,
                selfUser = client?.userId(),
                unreadOrdinal = unreadIndex,
            )
        } catch (_: SecurityException) {
            // Posting may be refused by the platform.
        }
    }
    
    /** Runs the start request unless a client is already running. */
    public fun launchSync() {
        // The single call below always passes `allowed` as true, so when no client exists the sync
        // is enqueued and storage is then flushed if a client is set by that time.
        val isRunning: () -> Boolean = { client != null }
        val start: () -> Unit = { enqueueSync() }
        val onAllowed: (Boolean) -> Unit = { start() }
        val onSettled: (Boolean) -> Unit = { client?.let(::flushStorage) }
        if (isRunning()) return
        val request: (Any?, Boolean) -> Unit = { _, allowed ->
            if (allowed) onAllowed(allowed)
            onSettled(allowed)
        }
        request(null, true)
    }
    
    /**
     * Blocks or unblocks the conversation's contact on the client, then resyncs
     * contacts and groups.
     */
    public suspend fun setContactBlocked(entry: ChatEntry, blocked: Boolean) {
        // The conversation key is what gets passed to the client as the user to block.
        val user = entry.conversationKey
        client?.setBlocked(user, blocked)
        // Resyncing pulls the changed `blocked` flag back into the entry list.
        syncContactsAndGroups()
        client?.let(::flushStorage)
        eventStore.reload()
    }
    
    /**
     * Counts one message for [entry]. Outbound messages raise the sent counter and
     * the entry's latest outbound time (never moving it back); inbound messages
     * raise the received counter and set the entry's latest inbound time.
     */
    public fun recordActivity(entry: ChatEntry, outbound: Boolean, sentAt: Long) {
        // Each retry rebuilds from a fresh snapshot, so no concurrent increment is lost.
        while (true) {
            val current = state.value
            val sentSequence = current.sent + if (outbound) 1 else 0
            val receivedSequence = current.received + if (outbound) 0 else 1
            val contactLabel = entry.label
            val nextCount = (current.counts[contactLabel] ?: 0L) + 1
            // The earlier snapshot is never changed in place: an empty map becomes a new
            // single-entry map, and any other map is copied before the put.
            val counts = if (current.counts.isEmpty()) {
                Collections.singletonMap(contactLabel, nextCount)
            } else {
                LinkedHashMap(current.counts).apply { put(contactLabel, nextCount) }
            }
            val lastSeen = if (outbound) {
                val previous = current.lastSeen[contactLabel] ?: 0L
                // An older outbound time never replaces a newer one: a stored 500 and a `sentAt`
                // of 300 leave 500.
                val newer = maxOf(sentAt, previous)
                if (current.lastSeen.isEmpty()) {
                    Collections.singletonMap(contactLabel, newer)
                } else {
                    LinkedHashMap(current.lastSeen).apply { put(contactLabel, newer) }
                }
            } else {
                current.lastSeen
            }
            // Inbound messages overwrite `lastRead` with `sentAt`, even when it is older than the
            // stored value.
            val activity = if (!outbound) {
                if (current.lastRead.isEmpty()) {
                    Collections.singletonMap(contactLabel, sentAt)
                } else {
                    LinkedHashMap(current.lastRead).apply { put(contactLabel, sentAt) }
                }
            } else {
                current.lastRead
            }
            if (state.compareAndSet(
                    current,
                    current.copy(
                        counts = counts,
                        lastSeen = lastSeen,
                        lastRead = activity,
                        sent = sentSequence,
                        received = receivedSequence,
                    ),
                )
            ) break
        }
    }
    
    /** Marks one conversation read in the event store and in the visible state. */
    public suspend fun markConversationRead(entry: ChatEntry) {
        val conversationKey = entry.conversationKey
        eventStore.markRead(conversationKey)
        applySnapshot(ConversationEvent.ConversationRead(entry))
    }
    
    /**
     * Merges friends, then contacts, then groups into a copy of the current entries, publishes the
     * result with a compare-and-set, then enqueues a sync and persists the state; without a client
     * it returns and changes nothing.
     */
    public suspend fun syncContactsAndGroups() {
        mutex.withLock {
            // Returning inside `withLock` also releases the mutex.
            val client = client ?: return
            
            val contacts: List<YoContact> = client.contacts()
            // The merge starts from `stateHolder`'s entries, while the result is published to
            // `state`.
            var next: List<ChatEntry> = stateHolder.current.value.entries
            // 1) Friends: update known entries, add new ones.
            for (server: YoFriend in client.friends()) {
                val existing: ChatEntry? = next.firstOrNull { it.user == server.user }
                val contact: YoContact? = contacts.firstOrNull { it.user == server.user }
                // Name order is the friend's name, then the contact's first handle, then the
                // existing username, then the user's own username.
                val name: String = (server.name ?: contact?.handles?.firstOrNull()
                        ?: existing?.username
                        ?: username ?: "")
                
                val entry: ChatEntry
                if (existing != null) {
                    entry = existing.copy(
                        username = name,
                        color = server.color?.toInt() ?: existing.color,
                        blocked = server.blocked,
                    )
                } else {
                    entry = ChatEntry(
                        username = name,
                        color = server.color?.toInt() ?: ColorPalette.pick(next),
                        user = server.user,
                        blocked = server.blocked,
                    )
                }
                
                if (existing == null) {
                    next = next + entry
                } else {
                    // The entry is replaced in place by label, so its position in the list stays
                    // the same.
                    next = next.map { if (it.label == entry.label) entry else it }
                }
            }
            // Contacts: match by user, else an unbound 1:1 entry whose username matches a handle.
            val adjustedContacts = contacts.filter { !pendingKeys.contains(it.user) }
            for (server in adjustedContacts) {
                // Falls back to an unbound one-to-one entry whose username has the same skeleton
                // as one of the contact's handles; the copy below binds that entry to the
                // contact's user.
                val existing: ChatEntry? = (next.firstOrNull {
                    it.user == server.user
                } ?: next.firstOrNull { candidate ->
                    candidate.groupId == null && candidate.user == null &&
                        server.handles.any { usernameSkeleton(it) == usernameSkeleton(candidate.username) }
                })
                
                val base: ChatEntry = existing ?: ChatEntry(
                    username = (server.handles.firstOrNull() ?: server.name
                            ?: username),
                    color = ColorPalette.pick(next),
                    user = server.user,
                )
                // Blocked, gone, pending and bot flags are taken from the contact on every sync,
                // replacing the earlier values.
                val entry: ChatEntry = base.copy(
                    user = server.user,
                    blocked = server.blocked,
                    gone = server.gone,
                    pending = !server.accepted,
                    bot = server.bot,
                )
                
                if (existing == null) {
                    next = next + entry
                } else {
                    // Replacement uses the matched entry's label, because an entry bound by handle
                    // had no user before this sync.
                    next = next.map { if (it.label == existing.label) entry else it }
                }
            }
            
            // 2) Groups: keep only entries of groups that exist and were not left.
            val groups: List<YoGroup> = client.groups()
            // One-to-one entries always stay; group entries stay only while their group exists and
            // has not been left.
            next = next.filter { entry ->
                entry.groupId == null || groups.any { it.id == entry.groupId && !it.left }
            }
            
            for (group in groups) {
                // Left groups get no entry.
                if (group.left) continue
                
                val existing: ChatEntry? = next.firstOrNull { it.groupId == group.id }
                val entry: ChatEntry = (existing ?: ChatEntry(
                    username = group.name,
                    color = ColorPalette.pick(next),
                    groupId = group.id,
                ))
                // A group with an empty name is shown under the shared product text for groups.
                val label: String = group.name.ifEmpty { LibraryStrings.resolve(ProductText.GROUP) }
                val updated: ChatEntry = entry.copy(
                    username = label,
                    pending = !group.accepted,
                )
                
                if (existing == null) {
                    next = next + updated
                } else {
                    next = next.map { if (it.label == existing.label) updated else it }
                }
            }
            
            // 3) Publish the entries and the open-requests flag in one compare-and-set.
            while (true) {
                val current = state.value
                // The open-requests flag is read again on each retry, so it is published together
                // with `next`.
                val requestsOpen = client.requestsOpen()
                if (state.compareAndSet(
                        current,
                        current.copy(
                            entries = next,
                            requestsOpen = requestsOpen,
                        ),
                    )
                ) break
            }
            // Enqueued only after the new entries are visible in `state`.
            enqueueSync()
            
            // 4) Persist the new state.
            persistState()
        }
    }

    /*
     * Handles account registration and the client lifecycle, and writes the results into the shared
     * ChatState flow. registerUser runs under mutex2 and derives a per-name registration key from
     * secureStore. It then opens the client through openClient, configures and persists it, and starts
     * contact sync, background work and the connection service. openClient retries registration,
     * pausing on deviceLimitPrompt until the UI completes the deferred choice. Other methods refresh
     * threads from threadStore, cancel notifications the client reports as seen, and delete temporary
     * cache files. All lateinit fields must be assigned before any method runs.
     */

    // `client` is shared across coroutines; registerUser assigns it while holding mutex2 and
    // increments clientGeneration each time a new client is stored.

    fun resetState2() {
        state.update { it.copy(device = null, notice = null, dialog = null) }
    }

    suspend fun refreshThreads() {
        val threads = threadStore.loadThreads()
        state.update { it.copy(threads = threads) }
        applySnapshot(ThreadsSnapshot(this, threads))
    }

    // Cancels thread notifications whose messages have all been seen up to the reported time.
    fun dismissSeenNotifications(client: YoClient) {
        // Any failure from takeSeen ends the whole pass without cancelling anything.
        val seen = runCatching { client.takeSeen() }.getOrElse { return }

        for (s in seen) {
            // Thread ids of exactly 64 characters get the group: prefix, so the tag becomes
            // yo:group:<id>.
            val thread =
                if (s.thread.length == 64) "group:${s.thread}"
                else s.thread

            val throughMs = s.throughMs
            val tag = "yo:$thread"
            // Only a notification currently showing with tag yo:<thread> is considered; threads
            // with none are skipped.
            val notification = notifier.manager.activeNotifications
                .firstOrNull { it.tag == tag } ?: continue

            val ids = notification.notification.extras?.getStringArray("yo.ids") ?: emptyArray()
            // Each id ends with a numeric message timestamp after its last '/'.
            val sentAt = ids.mapNotNull { id ->
                id.split("/")
                    .lastOrNull { it.length <= 15 && it.toULongOrNull() != null }
                    ?.toULong()
            }

            // With no parsable timestamps, the notification's post time is compared instead;
            // otherwise any message newer than throughMs keeps it. With throughMs 100, timestamps
            // 90 and 120 keep it, while 90 and 100 cancel it.
            if (sentAt.isEmpty()) {
                if (notification.postTime > throughMs.toLong()) continue
            } else if (sentAt.any { it > throughMs }) {
                continue
            }

            notifier.cancelThread(thread)
        }
    }

    fun clearCachedFiles() {
        val prepare =
            listOf("view-",
                "capture-",
                "prepared-")

        // Only top-level cache files with one of these prefixes are deleted; a null listing
        // becomes empty and delete results are ignored.
        context.cacheDir
            .listFiles()
            .orEmpty()
            .filter { file ->
                prepare.any {
                    file.name.startsWith(it)
                }
            }
            .forEach { it.delete() }
    }

    suspend fun registerUser(
        id: String,
        attest: YoAttest?
    ) {
        mutex2.withLock {
            // Throws IllegalStateException if a client is already open.
            check(client == null)

            state.update { it.copy(busy = true) }

            try {
                // An invalid name throws IllegalArgumentException with the localized valid_name
                // message; busy is still reset by the finally block.
                require(
                    usernameValid(id)
                ) { context.getString(R.string.valid_name) }

                // The key alias comes from the username skeleton, not the raw name, so names
                // sharing a skeleton reuse one registration key.
                val namespace = encodeName(
                    usernameSkeleton(id).toByteArray(Charsets.UTF_8)
                )

                val salt = "registration-$namespace"

                val stateKey = secureStore.getOrCreateKey(salt)

                val opened = openClient(id, stateKey, attest)

                configureClient(opened)

                client = opened
                clientGeneration++

                secureStore.delete("left")

                state.update {
                    it.copy(
                        username = opened.username() ?: id,
                        friends = emptyList()
                    )
                }

                persistState()

                // The registration key entry is removed only after state is persisted; an earlier
                // failure leaves it for the next attempt.
                secureStore.delete(salt)

                // Failure to add this friend is swallowed and does not abort registration.
                runCatching { addFriend("YoGPT", false) }

                syncContactsAndGroups()
                runWorker()
                updateSyncJob()

                // If the system refuses the foreground service start, the exception is ignored and
                // registration still completes.
                try {
                    context.startForegroundService(Intent(context, YoConnectionService::class.java))
                } catch (_: ForegroundServiceStartNotAllowedException) {
                }
            } finally {
                state.update { it.copy(busy = false) }
            }
        }
    }

    /**
     * The returned Job can cancel the block, which runs on the IO dispatcher inside scope.
     */
    fun launchTask(block: () -> Unit): Job =
        scope.launch(Dispatchers.IO) { block() }

    /**
     * With no open client, identity confirmation and the event loop are skipped, but contact sync
     * and thread reload still run.
     */
    suspend fun confirmDevice(device: DeviceIdentity) {
        client?.confirmIdentity(device.fingerprint)
        syncContactsAndGroups()
        threadStore.reload()
        client?.let { startEventLoop(it) }
    }

    /*
     * Keeps a chat client and a MutableStateFlow of ChatState in step; the UI reads that state through
     * uiState. Contact removal, user lookup, recovery-key sign-in, reporting and loading contact
     * details each read the current client, call it, and publish results by copying the state.
     * Recovery installs a new client and increments clientGeneration, so a slow call such as whois
     * must check that its client is still current before writing results. State edits and pendingKeys
     * use mutex, recovery runs under mutex2, and cache access synchronizes on the cache map itself.
     */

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

    suspend fun restoreBackup(backup: YoOpenedBackup, recoveryKey: String?) {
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

    /*
     * Owns the live YoClient and the work around it: registering or restoring an account, creating and
     * leaving groups, resending queued yos and restarting the event loop. Most operations read
     * `client` once and act on that captured instance, because the field can be replaced while they
     * suspend. Chat lists are read from chatStore.state, while session flags such as restoring,
     * signedIn and notice are changed through _state.update. clientGeneration counts how many clients
     * have been installed.
     */

    suspend fun createGroup(name: String, members: List<String>) {
        val client = client ?: return
        // The trimmed name goes through limitLength with 32, and only the first 19 members are
        // sent, so a 25-member list creates a group of 19.
        val created = client.createGroup(limitLength(32, name.trim()), members.take(19))
        processEvents(created.events, client, null)

        // The client may have been replaced while the events were processed.
        if (client !== this.client) return
        syncContactsAndGroups()

        // The new chat is opened only when members were given, and only if the sync above produced
        // an entry with the new groupId.
        if (members.isNotEmpty()) {
            val entry = chatStore.state.value.chats.firstOrNull { it.groupId == created.id }
            if (entry != null) {
                launchTask { openChat(entry) }
            }
        }

        val names = ArrayList<String>()
        // Only members that already have a chat entry matching their username get a display name;
        // unknown usernames are skipped without notice.
        for (member in members) {
            val displayName = chatStore.state.value.chats.firstOrNull { it.username == member }?.displayName
            if (displayName != null) {
                names.add(displayName)
            }
        }
        // Past four names, three are shown and the rest are summarised: 6 names give 3 names plus
        // a "more" string for 3. Exactly 4 names are all shown.
        val shown = if (names.size > 4) names.take(3) else names
        val more = if (shown.size < names.size) {
            listOf(
                context.resources.getQuantityString(
                    app.jalvero.android.floss.R.plurals.more_members,
                    names.size - shown.size,
                    names.size - shown.size,
                )
            )
        } else {
            emptyList()
        }
        val listed = shown + more
        // A null username is passed as an empty string.
        var text = context.getString(
            app.jalvero.android.floss.R.string.ui_made,
            chatStore.state.value.username ?: "",
            name.trim(),
        )
        // The member clause is added only when at least one name resolved; ListFormatter joins the
        // names in the device locale.
        if (listed.isNotEmpty()) {
            text = context.getString(
                app.jalvero.android.floss.R.string.with_members,
                text,
                ListFormatter.getInstance().format(listed),
            )
        }
        postSystemMessage(created.id, text, names, listOf(name.trim()))
    }

    suspend fun unlockWithPasskey(credential: PasskeyCredential) {
        restoreMutex.withLock {
            // Throws IllegalStateException if a client is already installed, so a restore never
            // replaces a live session.
            check(client == null)
            _state.update { it.copy(restoring = true) }
            try {
                val registered = registerThroughDoor(YoDoorSecret.Passkey(credential.secret), null)
                // false means the door reported NotOnYo, so no client was installed yet.
                if (!registered) {
                    // Not registered through this door: restore from the backup instead.
                    val backup = openBackup(
                        clientConfig,
                        credential.backupKey,
                        YoDoor.Passkey(credential.secret),
                        loadPinsForHost(),
                    ) ?: error(context.getString(app.jalvero.android.floss.R.string.no_passkey))
                    restoreBackup(backup, null)
                }
            } finally {
                _state.update { it.copy(restoring = false) }
            }
        }
    }

    suspend fun deleteAccount() {
        val client = this.client
        if (client != null) {
            // logout runs only after the server call returns; if deleteAccount throws, the local
            // session stays.
            client.deleteAccount()
            logout(false, false, null)
        }
    }

    suspend fun registerThroughDoor(secret: YoDoorSecret, recoveryKey: String?): Boolean {
        // The same stored key both opens the state database and is handed to the client.
        val key = secureStore.read("state-key")
        val client = try {
            YoClient.registerThroughDoorDb(clientConfig, stateDb().open(key), key, null, secret, 0u, "")
        } catch (e: YoException.NotOnYo) {
            return false
        }
        configureClient(client)
        this.client = client
        clientGeneration += 1L
        secureStore.delete("left")
        // A door other than the keychain renews the keychain door and stores it, so the keychain
        // door can be used for later sign-ins.
        if (secret !is YoDoorSecret.Keychain) {
            secureStore.write("keychain-door", client.renewKeychainDoor())
        }
        // The vault's key wins over the caller's; either one is stored as bytes and exposed in
        // state.
        val recovery = client.vaultRecoveryKey() ?: recoveryKey
        if (recovery != null) {
            secureStore.write("recovery", recovery.toByteArray())
        }
        hasPasskeyDoor = client.vaultDoors().any { it.kind.toInt() == 2 }
        // Chats are cleared here and filled again by syncContactsAndGroups once the state is
        // persisted.
        _state.update {
            it.copy(
                username = client.username(),
                chats = emptyList(),
                hasRecoveryKey = recovery != null,
                recoveryKey = recovery,
                signedIn = true,
                loggedOut = false,
            )
        }
        persistState()
        syncContactsAndGroups()
        finishRegistration()
        updateSyncJob()
        // A refused foreground start is swallowed, so registration still returns true.
        try {
            context.startForegroundService(Intent(context, YoConnectionService::class.java))
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // Not allowed while in the background; nothing else to do.
        }
        return true
    }

    suspend fun leaveGroup(entry: ChatEntry) {
        // The active chat is dismissed even when no client exists.
        dismissActiveChat()
        val client = this.client ?: return
        val groupId = entry.groupId
        // Entries without a groupId skip the server call and only resync.
        if (groupId != null) {
            processEvents(client.leaveGroup(groupId), client, null)
        }
        syncContactsAndGroups()
    }

    suspend fun resume() {
        // Only network errors end resume quietly; other failures propagate to the caller.
        try {
            restoreClient()
        } catch (e: YoException.Network) {
            return
        }
        // When migration reports false, any legacy account shown in state is cleared.
        if (!migrateLegacyStorage()) {
            _state.update { it.copy(legacyAccount = null) }
        }
        if (client != null) {
            updateSyncJob()
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // Not allowed while in the background; nothing else to do.
            }
        }
    }

    fun startPolling(client: YoClient) {
        val job = pollJob
        // An active job is kept even if it serves another client, which is why disconnect cancels
        // it first.
        if (job != null && job.isActive) return
        pollJob = scope.launch(Dispatchers.IO) { listenForEvents(client) }
    }

    fun disconnect() {
        val client = this.client ?: return
        // Nulling the cancelled job lets startPolling launch a fresh loop for the current client.
        pollJob?.cancel()
        pollJob = null
        startPolling(client)
        // trySend never suspends; if the channel cannot take the signal it is dropped.
        reconnectSignal.trySend(Unit)
        // Keys are copied under the same lock that guards the map, so resends iterate a stable
        // snapshot.
        val ids = synchronized(unsentCounts) {
            unsentCounts.keys.toList()
        }
        scope.launch(Dispatchers.IO) { for (id in ids) resendUnsent(id) }
    }

    fun clearNotice() {
        _state.update { it.copy(notice = null) }
    }

    suspend fun resendUnsent(chatKey: String) {
        val client = this.client ?: return
        // With no matching chat entry the count stays queued.
        val entry = chatStore.state.value.chats.firstOrNull { it.chatKey() == chatKey } ?: return
        // The count is removed before sending, so a concurrent call for the same key finds
        // nothing; a count of 3 sends three yos.
        val count = synchronized(unsentCounts) {
            unsentCounts.remove(chatKey)
        } ?: return
        saveUnsent()
        clearUnsentNotice(chatKey)
        for (i in 0 until count) {
            sendYo(entry)
        }
    }

    fun dismissPrompt() {
        _state.update { it.copy(promptVisible = false) }
    }

    /*
     * Holds the signed-in YoClient and the ChatState flow, rebuilds the account backup when recovery
     * or passkey settings change, and sends Yos. setUpRecovery runs under mutex2: it picks a recovery
     * key and a passkey door, writes a JSON backup through the client, stores the key in secureStore,
     * updates state, then calls persistState under mutex. sendYo plays a click, then either queues the
     * entry in eventStore or delivers it, and handleSendError routes failures by exception type.
     */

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
