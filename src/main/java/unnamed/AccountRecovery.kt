/*
 * Runs the signed-in account. It holds the current YoClient, the AppState flow that screens and
 * widgets read, and the encrypted vault that stores keys, markers and a JSON copy of the UI state.
 * The sign-in paths (registerUsername, the recovery-key, passkey and synced-item restores, and
 * openClient) install a client, bump clientGeneration and request the connection service;
 * disconnect drops the client and wipes local data. Most work that calls the server keeps its own
 * client reference and drops its results once `client` points elsewhere. Server events pass
 * through processEvents, which updates friends under syncMutex, saves the UI JSON with
 * publishUiState and then acknowledges them; row order and row states come from YoList snapshots
 * that applyListSnapshot applies under `lock`.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.icu.text.ListFormatter
import android.media.AudioManager
import android.media.SoundPool
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uniffi.yo.LegacySource
import uniffi.yo.ListKind
import uniffi.yo.ListRow
import uniffi.yo.ListSnapshot
import uniffi.yo.MessageKind
import uniffi.yo.ProductProblem
import uniffi.yo.ProductText
import uniffi.yo.ReportReason
import uniffi.yo.SyncedItem
import uniffi.yo.YoAttest
import uniffi.yo.YoClient
import uniffi.yo.YoContact
import uniffi.yo.YoDoor
import uniffi.yo.YoEvent
import uniffi.yo.YoException
import uniffi.yo.YoList
import uniffi.yo.YoLinked
import uniffi.yo.YoOpenedBackup
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.legacyIdentity
import uniffi.yo.newRecoveryKey
import uniffi.yo.openBackup
import uniffi.yo.productUndoSeconds
import uniffi.yo.productWidgetEligible
import uniffi.yo.recoveryKeyParse
import uniffi.yo.retryLater
import uniffi.yo.sendTarget
import uniffi.yo.syncedItemDecode
import uniffi.yo.syncedItemEncode
import uniffi.yo.syncedItemUpgraded
import uniffi.yo.syncedItemVersion
import uniffi.yo.usernameCanonical
import uniffi.yo.usernameSkeleton
import uniffi.yo.usernameValid

/**
 * Most lateinit fields must be assigned before any method runs, because reading one earlier throws
 * UninitializedPropertyAccessException. The fields that nearly every method reads and compares are
 * the current client, its generation counter and the AppState flow.
 */
class AccountRecovery {
    // Set by the graph (StateDispatcher case 16). The vals below that only read another field are that
    // same thing under the name a part of this class uses.
    lateinit var deliveryQueue: ShareRepository
    val repository get() = deliveryQueue
    val settingsHolder get() = viewModel
    /**
     * Holds user ids that enqueueYo counts as having a yo in flight, in addition to the per-friend
     * counts in cache. Other code reaches it as pendingYoIds.
     */
    lateinit var pendingIds2: LinkedHashSet<String>
    lateinit var loadFlow: Mutex
    lateinit var alternateState: MutableStateFlow<Any?>
    var seenIds = LinkedHashSet<String>()
    /**
     * setRunning(true) acquires this lock and setRunning(false) releases it. While it is null,
     * both calls do nothing with it.
     */
    @JvmField
    var wifiLock: WifiManager.WifiLock? = null
    lateinit var notifier: YoNotifier
    lateinit var context: Context
    val state: MutableStateFlow<AppState> get() = stateFlow
    val uiState get() = stateFlow
    val appStore get() = viewModel
    lateinit var storage: SecureVault
    @JvmField
    @Volatile
    var started = false
    lateinit var workScopeLazy: SynchronizedLazy<WorkScope>
    /**
     * The signed-in client, or null when signed out. Sign-in paths assign it and bump
     * clientGeneration. Long-running methods keep their own reference and compare it with this
     * field by identity after server calls, then drop their work if the account changed in the
     * meantime.
     */
    @Volatile
    var client: YoClient? = null
    /**
     * Goes up by one on each sign-in and each disconnect. refreshFriends and the structure-change
     * refresh in applyListSnapshot read it before launching and skip their work if it moved.
     * disconnect compares it with pushRegistration to decide whether to unregister push.
     */
    @Volatile
    @JvmField
    var clientGeneration = 0L
    val backupMutex get() = keyWaiter
    lateinit var rows: List<ListRow>
    lateinit var serverConfig: YoHttpTransport
    lateinit var scope: CoroutineScope
    lateinit var configStore: CacheConfig
    lateinit var stateFlow: MutableStateFlow<AppState>
    /**
     * The single background sync started by launchBackgroundSync. A second call while this job is
     * active is ignored.
     */
    var backgroundJob: Job? = null
    lateinit var backgroundTasks: Channel<Unit>
    lateinit var sessionStore: MediaSyncManager
    lateinit var viewModel: AppStateHolder<AppState>
    /**
     * Read by syncWithFallback, sendYoFallback and handleIncomingEvent. While it is set, an
     * incoming message plays a sound and fires the clock instead of posting a notification, and
     * sendYoFallback returns without posting.
     */
    @Volatile
    var cancelled = false
    /**
     * Makes the syncs started by syncWithFallback run one at a time.
     */
    @Volatile
    lateinit var requestScope: Mutex
    var connectJob: JobHandle? = null
    /**
     * The elapsed-realtime milliseconds at which the app last went inactive; it stays 0 until that
     * first happens. setRunning(true) closes the server connections when more than 20 000 ms have
     * passed since then.
     */
    var lastSyncTime = 0L
    val mutex get() = recoveryMutex
    lateinit var keyWaiter: Mutex
    /**
     * Guarded by synchronized(cache), and also reached as yoCounter. send adds one per failure
     * that has no specific text; retryUnsent removes a friend's count and resends that many;
     * saveUnsent and loadUnsentYos keep it in the vault as the unsent-yos JSON object.
     */
    lateinit var cache: LinkedHashMap<String, Int> // friend id -> attempt count
    /**
     * Message keys that handleIncomingEvent has already handled. The set keeps insertion order, so
     * first() is the oldest key, and it is trimmed to 2000 entries.
     */
    lateinit var activeIds: LinkedHashSet<String>
    // MainActivity sets this in onResume/onPause.
    @JvmField
    @Volatile
    var inForeground = false
    val foreground get() = inForeground
    var connectionJob: Job? = null
    val store get() = viewModel
    lateinit var syncMutex: Mutex
    val yoCounter get() = cache
    val pendingYoIds get() = pendingIds2
    /**
     * User ids of friends removed on this device. syncContacts skips contacts listed here, so a
     * removed friend is not added back. A Message or NewChat from the user, or addFriend, takes
     * the id out again. The set is saved as "removed" in the UI JSON and cleared on disconnect.
     */
    lateinit var pendingIds: LinkedHashSet<String>
    val openSessionsHandle get() = sessionStore
    val saveMutex get() = loadFlow
    @JvmField
    @Volatile
    var running: Boolean = false

    // Set while the connection service is paused; the delivery loop stops while it is.
    @JvmField
    @Volatile
    var paused = false
    lateinit var accountName: String
    /**
     * Throws NullPointerException while contactList is null. disconnect replaces the list with a
     * fresh YoList rather than setting it to null.
     */
    val friendList: YoList get() = contactList!!
    /**
     * The timer for the list's next tick. Each applyListSnapshot call replaces it, so at most one
     * is pending.
     */
    var connectJobV: Job? = null
    /**
     * The monitor that guards list updates in applyListSnapshot; disconnect takes it as listLock.
     */
    lateinit var lock: Any
    var disconnectJob: Job? = null
    @JvmField
    var lastRowIds: List<String>? = null
    lateinit var counter: AtomicLong
    lateinit var diagnostics: AppDiagnosticsManager
    lateinit var clock: MutableSharedFlow<Any?>
    lateinit var preferences: SynchronizedLazy<*>
    val conversations get() = sessionStore
    lateinit var eventFlow: SynchronizedLazy<*>
    lateinit var clientFactory: SynchronizedLazy<*>
    /**
     * restoreBackup sets this to whether the uploaded backup opens with a passkey.
     */
    @Volatile
    var passkeyCapable = false
    // The recovery key's lock, taken around publishUiState (whose own lock is saveMutex), so never the same lock.
    val recoveryMutex = Mutex()
    val wakeChannel get() = backgroundTasks
    var retryJob: Job? = null
    var contactsChanged = ChangeSignal()
    val listeners get() = contactsChanged
    // The widgets wait on the state through this name (WidgetBack: settings.first { it.isLoaded }).
    val settings get() = stateFlow
    @JvmField
    @Volatile
    var isRunning = false
    var botBridge = BotBridge(this)
    val appModel get() = viewModel
    // One lock per send target, so sends to the same friend never overlap
    @JvmField
    var sendLocks = LinkedHashMap<String, Mutex>()
    @JvmField
    var contactList: YoList? = null
    var readIds = LinkedHashSet<Any>()
    @Volatile
    lateinit var disconnectJobMutex: Mutex
    var pendingWork = WorkQueue()
    /**
     * The generation of the client the push token was set for, paired with the token. disconnect
     * unregisters push only when that generation belongs to the client being shut down.
     */
    var pushRegistration: Pair<Long, *>? = null
    val liveQueries get() = alternateState
    /**
     * restoreSession sets this when the synced item belongs to this user and is marked byPasskey.
     */
    @Volatile
    var signedInByPasskey = false
    /**
     * Non-null while openClient waits for the user to pick the device to replace. Its deferred is
     * completed with a device number, or with null to cancel.
     */
    @JvmField
    val deviceLimitPrompt = MutableStateFlow<DeviceLimitPrompt?>(null)
    val sessionMutex get() = keyWaiter
    /**
     * The friends refresh launched when the list order changes. Each new one cancels the previous
     * one.
     */
    var refreshJob: Job? = null
    val listLock get() = lock
    var loadJob: Job? = null
    lateinit var contacts: List<Any>

    companion object {
        /** Decoded pins for the host of [ServerConfig.baseUrl]. */
        @JvmStatic
        fun loadPinnedKeys(): ArrayList<ByteArray> {
            // getValue throws NoSuchElementException when the base URL's host has no entry in
            // pinsByHost.
            val host =
                URI(ServerConfig.baseUrl).host
            val pins = ServerConfig.pinsByHost.getValue(host)
            return pins.mapTo(ArrayList(pins.size)) {
                // Pins are stored as unpadded URL-safe Base64 on one line, decoded with the same
                // flags that configureClient and encodeName use.
                Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
        }

        /** The alias component for the launcher icon [name]. */
        @JvmStatic
        fun iconComponent(recovery: AccountRecovery, name: String): ComponentName =
            ComponentName(recovery.context.packageName, "app.jalvero.android.${name}Icon")

        /**
         * Keeps the existing row where the fetched one differs from it only in
         * `clockRunning` and has no fade running.
         */
        @JvmStatic
        fun mergeRows(
            existing: Map<String, ListRow>,
            fetched: List<ListRow>,
        ): LinkedHashMap<String, ListRow> =
            fetched.associateByTo(
                LinkedHashMap(maxOf(fetched.size, 16)),
                { it.id },
            ) { row ->
                val prev = existing[row.id]
                // Comparing against the copy makes clockRunning the only difference allowed; if
                // any other field changed, or a fade is running, the fetched row wins. Example:
                // prev has clockRunning=true and row has clockRunning=false with everything else
                // equal, so prev is kept. Output order follows fetched, and ids missing from
                // fetched are dropped.
                if (prev != null &&
                    row.fadeElapsed == null &&
                    prev.clockRunning != row.clockRunning &&
                    prev.copy(clockRunning = row.clockRunning) == row
                ) {
                    prev
                } else {
                    row
                }
            }

        /** Shows an invitation with the upper-cased [code] and the text for [text]. */
        @JvmStatic
        fun setInvitation(
            recovery: AccountRecovery,
            code: String,
            text: ProductText,
        ) {
            // Locale.ROOT makes the upper-casing the same on every device locale; under a Turkish
            // locale, for example, i would otherwise become a dotted capital I.
            recovery.state.update {
                it.copy(
                    invitation =
                        Invitation(
                            code.uppercase(Locale.ROOT),
                            null,
                            false,
                            ProductTexts.format(text),
                        ),
                )
            }
        }
    }

    fun workScope(): WorkScope = workScopeLazy.value

    suspend fun dismissGoogleBackupPrompt() {
        // Runs under keyWaiter (backupMutex), the same lock the backup and sign-in paths hold. The
        // flag is cleared in state and saved to the UI JSON before the one-byte marker is written
        // to the vault.
        backupMutex.withLock {
            state.update { it.copy(googleBackup = false) }
            reload()
            storage.put("google-backup", byteArrayOf(0))
        }
    }

    suspend fun updateGroup(
        group: Friend,
        newName: String? = null,
        added: List<String> = emptyList(),
        removed: List<String> = emptyList(),
        leave: Boolean = false,
    ) {
        val client = client ?: return
        val groupId = group.groupId ?: return
        // A leave posts its notice first, while the user is still a member, and waits for it to
        // leave the outbox. The loop runs 60 times but sleeps only while the message is held, so
        // the wait is at most 60 × 500 ms = 30 s; a null messageId ends it at once.
        if (leave) {
            val displayName = appStore.state.value.username
            val text = context.getString(R.string.ui_left, displayName ?: "", group.name)
            val messageId = postGroupNotice(groupId, text, emptyList(), listOf(group.name))
            // Gives the notice up to 60 polls of 500 ms to leave the outbox before the group is left.
            repeat(60) {
                if (messageId != null && sessionStore.isHeld(messageId)) {
                    delay(500L)
                }
            }
        }
        // Only one change goes to the server per call, chosen in this order: leave, rename, add,
        // remove. A call with both newName and added only renames. A call with nothing set sends
        // removeFromGroup with an empty list.
        val events: List<YoEvent> =
            when {
                leave -> client.leaveGroup(groupId)
                newName != null -> client.renameGroup(groupId, limitLength(32, newName.trim()))
                added.isNotEmpty() -> client.addToGroup(groupId, added)
                else -> client.removeFromGroup(groupId, removed)
            }
        applyEvents(events, client, null)
        // The events were applied for this client. If a sign-in or sign-out replaced it in the
        // meantime, nothing more is done.
        if (client !== this.client) return
        syncLists()
        // A rename posts one notice and returns, so the added and removed lists are not announced.
        if (newName != null) {
            val displayName = appStore.state.value.username
            val text = context.getString(R.string.ui_renamed_the_group_to, displayName ?: "", newName)
            postGroupNotice(groupId, text, emptyList(), listOf(newName))
            return
        }
        if (leave) return
        // Posts one notice per changed member; for example added=[a, b] and removed=[c] post three
        // cards. Names come from the current friends, and ids not in the list get the
        // unknown-member text.
        for (memberId in added + removed) {
            val member = appStore.state.value.friends.firstOrNull { it.user == memberId }
            val memberName = member?.name ?: context.getString(R.string.group_unknown_member)
            val message = if (added.contains(memberId)) R.string.member_added else R.string.member_removed
            val displayName = appStore.state.value.username ?: ""
            val text = context.getString(message, displayName, memberName, group.name)
            postGroupNotice(groupId, text, listOf(memberName), listOf(group.name))
        }
    }

    /** Opens [friend]'s list screen. */
    fun showList(
        friend: Friend,
        label: String? = null,
        kind: ListKind = ListKind.YO,
    ) {
        // Clears any picked rows before the new screen is shown.
        closeMenus()
        navigate { ListScreen(friend, label, kind) }
    }

    /** Writes the client's storage; failures other than a replaced client are only reported. */
    fun persistStorage(client: YoClient) {
        // YoException.Replaced is rethrown so that handleError can force a sign-out. Any other
        // failure is only reported, with the current generation in the message.
        try {
            client.writeStorage()
        } catch (e: Exception) {
            if (e is YoException.Replaced) {
                throw e
            }
            ErrorReporter.report(e) { "writeStorage failed (generation $clientGeneration)" }
        }
    }

    suspend fun syncWithFallback() {
        // Skipped while cancelled is set and a connect job is active. Otherwise the open
        // connections are killed before any sync starts.
        if (cancelled && connectJob?.isActive == true) return
        serverConfig.closeConnections(kill = true)
        // Under requestScope, saved events are replayed first, then sync(0uL) runs. The
        // seen-notification cleanup and the lastSync stamp happen only if the client was not
        // replaced during those calls.
        requestScope.withLock {
            val c = client ?: return
            processEvents(c.savedEvents(), c, null)
            processEvents(c.sync(0uL), c, null)
            if (c === client) dismissSeenNotifications(c)
            if (c === client) {
                stateFlow.update { it.copy(lastSync = SystemClock.elapsedRealtime()) }
            }
        }
        // Once the first sync has gone through, the notice posted by sendYoFallback is withdrawn.
        notifier.cancelNotification("yo-fallback")

        try {
            // Cancellation is rethrown so a cancelled caller still stops. Any other exception from
            // this second sync is dropped.
            requestScope.withLock {
                val c2 = client
                if (c2 != null) {
                    processEvents(c2.sync(0uL), c2, null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The second sync is best effort.
        }
        // Outbox delivery gets at most 15 000 ms. On timeout, withTimeoutOrNull returns null
        // instead of throwing, so the method ends normally.
        withTimeoutOrNull(15_000L) { sync(stopAfter = true) }
    }

    /**
     * Reseals the existing backup under a fresh recovery key. The stored key and the pending key
     * are each tried with openBackup, and the first one that opens is used; if neither opens, the
     * method throws with the missing-key text. Each check(c === client) throws
     * IllegalStateException if the account changed during the step before it.
     */
    @Throws(JSONException::class)
    suspend fun createRecoveryBackup(authorize: PasskeyPrompt) {
        keyWaiter.withLock {
            val c = client ?: return
            val known = listOfNotNull(
                storage.readEncrypted("recovery"),
                storage.readEncrypted("recovery-pending"),
            ).map { bytesToString(it) }
            val backup = known.firstNotNullOfOrNull { code ->
                openBackup(serverConfig, null, YoDoor.RecoveryKey(code), defaultDeviceName())?.let { it to code }
            } ?: error(context.getString(R.string.ui_recovery_key_missing))
            check(c === client)

            // If the backup already has passkey entries, the passkey is requested again and its
            // secret is passed as a New door; a backup without entries gets None. Cancelling the
            // prompt returns with nothing changed.
            val door: YoPasskeyDoor = if (backup.first.record.byPasskey.isEmpty()) {
                YoPasskeyDoor.None
            } else {
                val info = try {
                    authorize.request()
                } catch (e: PasskeyCancelledException) {
                    return
                }
                // The passkey has to belong to this account.
                if (!info.publicKey.contentEquals(Digest.digest(c.userId()))) {
                    error(context.getString(R.string.no_passkey))
                }
                YoPasskeyDoor.New(info.secret)
            }
            check(c === client)

            // The new code stays pending until the server holds the resealed backup.
            val code = newRecoveryKey()
            // Written before putBackup. If the upload throws, the new code stays under
            // recovery-pending, and the next createRecoveryBackup tries it along with the stored
            // key.
            storage.writeEncrypted("recovery-pending", code.toByteArray(Charsets.UTF_8))

            // Reuses the old sealed JSON with its code replaced and the account's byCode and
            // codeAuth flags set. optJSONObject returns null when there is no account object, and
            // then only the code changes.
            val sealed = JSONObject(bytesToString(backup.first.sealed)).put("code", code)
            sealed.optJSONObject("account")?.put("byCode", true)?.put("codeAuth", true)
            c.putBackup(sealed.toString().toByteArray(Charsets.UTF_8), code, door)
            check(c === client)
            // Promoted from pending only after the server accepted the backup and the client is
            // still the same.
            storage.writeEncrypted("recovery", code.toByteArray(Charsets.UTF_8))
            storage.deleteFile("recovery-pending")

            stateFlow.update {
                it.copy(
                    recovery = code,
                    broken = false,
                    recoveryPasskey = door is YoPasskeyDoor.New,
                )
            }
            mutex.withLock { publishUiState() }
        }
    }

    fun getGroupMembers(friend: Friend): List<String> {
        val c = client ?: return emptyList()
        // Empty when signed out, when the client has no groups, or when no group has the friend's
        // id.
        return (c.groups() ?: emptyList()).find { it.id == friend.group }?.members ?: emptyList()
    }

    /**
     * Renders a square (1080x1080) JPEG share card for a group: a purple
     * background, a bold "Yo" on top and the message below, with member
     * names coloured and mentioned names underlined. The card is then sent.
     */
    suspend fun buildGroupShareImage(prefix: String, messageText: String, memberNames: List<String>, mentionedNames: List<String>): Any? {
        // The card goes to the group's share target, written as group:<prefix>.
        val groupPrefix = "group:$prefix"
        // The sender's own name is coloured along with the other members.
        val myName = viewModel.uiState.value.username.orEmpty()
        val members = memberNames + myName
        // Layout on the 1080 px square: a text box 900 px wide with 90 px margins, and a body area
        // 790 px tall (1080 − 290) that starts at y=200, below the title.
        val imgSize = 1080
        val bmp = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Solid purple background.
        canvas.drawColor(-6596170)
        val barTypeface = TypefaceProvider.typefaceFor(context) ?: Typeface.DEFAULT_BOLD
        // Paint the bold "Yo" at the top in white.
        val yoPlain = "Yo"
        val yoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            this.textSize = 96f
            typeface = barTypeface
        }
        // Paint's ascent is negative, so 70 − ascent puts the top of the 96 px title near y=70
        // with its baseline below that.
        canvas.drawText(yoPlain, imgSize / 2f, 70f - yoPaint.fontMetrics.ascent, yoPaint)

        // Paint the actual message body.
        val innerW = imgSize - 180
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 116f
            typeface = barTypeface
        }
        // Member names in gold, mentioned names underlined.
        val styled = SpannableString(messageText)
        // Each non-overlapping occurrence of each member name gets the colour span. distinct()
        // keeps a repeated name from getting the same span twice.
        for (n in members.distinct()) {
            // An empty name has to be skipped, because indexOf("") returns i and i would never
            // advance, so the loop would not end.
            if (n.isEmpty()) continue
            var i = 0
            while (true) {
                val j = messageText.indexOf(n, i)
                if (j < 0) break
                styled.setSpan(ForegroundColorSpan(-932849), j, j + n.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = j + n.length
            }
        }
        // Mentions are underlined the same way; a name that is both a member and a mention ends up
        // coloured and underlined.
        for (n in mentionedNames.distinct()) {
            if (n.isEmpty()) continue
            var i = 0
            while (true) {
                val j = messageText.indexOf(n, i)
                if (j < 0) break
                styled.setSpan(UnderlineSpan(), j, j + n.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = j + n.length
            }
        }
        var layout = StaticLayout.Builder.obtain(
            styled, 0, styled.length, paint, innerW
        ).setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        // Shrink the text until it fits in five lines and the body area.
        while (layout.lineCount > 5 || layout.height > imgSize - 290) {
            if (paint.textSize <= 35f) break
            paint.textSize = (paint.textSize * 0.9f).coerceAtLeast(35f)
            layout = StaticLayout.Builder.obtain(
                styled, 0, styled.length, paint, innerW
            ).setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        }
        // Centres the layout vertically in the body area; for example, a 400 px layout starts at
        // 200 + (790 − 400) / 2 = 395.
        val bodyTop = 200f + (imgSize - 290f - layout.height) / 2f
        // save and restoreToCount in the finally block undo the translate even if draw throws.
        val save = canvas.save()
        canvas.translate(90f, bodyTop)
        try {
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        val baos = ByteArrayOutputStream()
        // Compressed as JPEG at quality 90. The bitmap is recycled once its bytes are taken, so
        // nothing may draw on it after this point.
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        val jpegBytes = baos.toByteArray()
        bmp.recycle()
        // The square size is passed along with the bytes. postGroupNotice reads the result as the
        // id of the message held in the outbox.
        return sessionStore.sendMedia(groupPrefix, jpegBytes, imgSize, imgSize, false, 0, false)
    }

    suspend fun setUndo(friend: Friend, enabled: Boolean, seconds: Int) {
        // Runs under syncMutex, so the friend edit and the UI save do not interleave with
        // syncContacts or processEvents. productUndoSeconds receives the seconds as a Double, and
        // its result is truncated to Int.
        syncMutex.withLock {
            stateFlow.update { state ->
                state.copy(friends = state.friends.map {
                    if (it.key == friend.key) {
                        it.copy(undo = enabled, undoSeconds = productUndoSeconds(seconds.toDouble()).toInt())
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
        // No stored key and a key that opens no backup both give false.
        val raw = storage.readEncrypted("recovery") ?: return@withLock false
        val backup = openBackup(serverConfig, null, YoDoor.RecoveryKey(raw.decodeToString()), backupServers())
            ?: return@withLock false
        val record = backup.record
        record != null && record.byPasskey.isNotEmpty() && record.authPasskey.isNotEmpty()
    }

    suspend fun setVerified(friend: Friend, verified: Boolean) {
        // Without a client, the server call is skipped, but friends are still re-synced and
        // notifications refreshed.
        client?.setVerified(friend.targetId(), verified)
        reloadFriends()
        notifier.refresh()
    }

    suspend fun verifySafetyCode(friend: Friend, code: ByteArray): Boolean {
        val current = client ?: return false
        // A mismatch returns false before anything is stored; only a matching code marks the
        // friend verified.
        if (!current.safetyCodeMatches(friend.targetId(), code)) return false
        current.setVerified(friend.targetId(), true)
        reloadFriends()
        return true
    }

    suspend fun setAppIcon(variant: String?) {
        // Maps each variant to a launcher alias. A null variant selects Default, and any other
        // unknown variant returns without changes. Each alias resolves to
        // app.jalvero.android.<name>Icon, for example app.jalvero.android.NegativeIcon.
        val aliases = mapOf(
            null to "Default",
            "Negative" to "Negative",
            "Original" to "Original",
            "OG2014" to "OG2014",
            "Lilac2015" to "Lilac2015",
        )
        val componentName = aliases[variant] ?: return
        val manager = context.packageManager
        // The chosen alias is enabled before the others are disabled, so at no moment are all
        // aliases off. DONT_KILL_APP keeps the process alive through the switch.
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
        // After the launcher change, shortcuts are republished, the client and the state learn the
        // variant, the UI JSON is saved and the client writes its storage.
        ShortcutPublisher.publishShortcuts(context, store.state.value.friends)
        client?.setAppIcon(variant)
        stateFlow.update { it.copy(appIcon = variant) }
        syncMutex.withLock { handle() }
        client?.let { applySettings(it) }
    }

    suspend fun setUsernameOverride(username: String?) {
        // The name is parked as pendingInvite and saved, and lookupUser then turns it into an
        // invitation or a message.
        stateFlow.update { it.copy(pendingInvite = username) }
        syncMutex.withLock { handle() }
        lookupAccount()
    }

    fun setPaused(paused: Boolean) {
        // refreshVerification does not start a connection loop while paused. It does not cancel a
        // loop that is already running unless the app is also backgrounded without
        // keep-connection.
        this.paused = paused
        refreshVerification()
    }

    fun launchBackgroundSync() {
        if (backgroundJob?.isActive == true) return
        // Uses the current client or opens the stored one, which also makes it current, then runs
        // the inbox sync loop on IO.
        backgroundJob = scope.launch(Dispatchers.IO) { (client ?: openClient()).idleUntilWake() }
    }

    fun dismissK9Warning() {
        stateFlow.update { it.copy(banner = null) }
    }

    /**
     * Matches a non-group friend that is not removed, either by it.user equal to display when
     * display is non-null, or by equal usernameSkeleton values. The first match in list order is
     * returned.
     */
    fun findContact(username: String, display: String?): Friend? =
        store.state.value.friends
            .firstOrNull { it.group == null && !it.removed && (display != null && it.user == display || usernameSkeleton(it.displayName) == usernameSkeleton(username)) }

    fun requestRefresh() {
        // Runs syncWithFallback on the IO scope without waiting for it.
        dispatch { refreshNow() }
    }

    // The connection loop runs only while in the foreground or kept connected.
    @Synchronized
    fun refreshVerification() {
        // If the app is backgrounded without keep-connection, the loop is cancelled. Otherwise a
        // new loop is launched only when none is active, a client exists and the service is not
        // paused.
        if (!foreground && !store.state.value.keepConnection) {
            connectionJob?.cancel()
            connectionJob = null
            return
        }
        if (connectionJob?.isActive == true || client == null || paused) return
        connectionJob = scope.launch(Dispatchers.IO) { maintainConnection() }
    }

    @Throws(JSONException::class)
    fun loadUnsentYos() {
        // The vault holds a JSON object mapping usernames to unsent counts, for example {"ann":2};
        // a missing entry returns and malformed JSON throws JSONException. The stored counts
        // overwrite cache for those names, and then each name's row is marked again.
        val raw = storage.readEncrypted("unsent-yos") ?: return
        val queued = JSONObject(raw.toString(Charsets.UTF_8))
        synchronized(yoCounter) {
            queued.keys().forEach { username -> yoCounter[username] = queued.getInt(username) }
        }
        queued.keys().forEach(this::enqueueYo)
    }

    suspend fun completeSetup() {
        stateFlow.update { it.copy(secured = true) }
        syncMutex.withLock { handle() }
    }

    fun joinGroups(client: YoClient, groups: List<String>) {
        if (groups.isEmpty()) return
        // Ids may arrive as group:<id> or bare. Both become the bare id and duplicates are
        // removed, so [group:x, x] accepts x once. The accepts run on IO, and the caller does not
        // wait for them.
        val ids = groups.map { it.removePrefix("group:") }.distinct()
        scope.launch(Dispatchers.IO) { ids.forEach { client.acceptGroup(it) } }
    }

    fun enqueueYo(username: String) {
        // Only a friend whose targetId matches is marked; unknown names return. The row is pinned
        // while cache still holds a count for the name or the name is in pendingYoIds.
        val target = store.state.value.friends.firstOrNull { it.targetId() == username } ?: return
        val inFlight = synchronized(yoCounter) { (yoCounter[username] ?: 0) > 0 || username in pendingYoIds }
        dispatch { sendYoNow(target, pinned = inFlight) }
    }

    // Ports the legacy state stores once, then removes them.
    fun migrateLegacyState() {
        // Runs only while legacy state files exist. The migration record is built once; a later
        // start that finds the record already stored goes straight to deleting the files.
        if (stateDbManager().listStateFiles().isEmpty()) return
        if (storage.readEncrypted("migration") == null) {
            // The username comes from the saved UI JSON. Without a username no record is made, but
            // the legacy files are still deleted below.
            val username = storage.readEncrypted("ui")?.toString(Charsets.UTF_8)?.let {
                DebugLog.optStringField(JSONObject(it), "username")
            }
            val manager = stateDbManager()
            val databaseKey = storage.readEncrypted("state-key")
            // Both legacy stores are passed to legacyIdentity with the stored state key.
            // databaseKey!! throws NullPointerException when state-key is missing.
            val sources = listOf(
                File(manager.stateDir, "yo-state.sqlite") to 3.toUByte(),
                File(manager.stateDir, "yo-state") to 0.toUByte(),
            ).map { (file, building) ->
                LegacySource(file.path, building, listOf(databaseKey!!), false)
            }
            val legacy = legacyIdentity(sources)
            val recovery = storage.readEncrypted("recovery")?.decodeToString()
            // A record needs a username plus either a legacy identity or a recovery key. It
            // carries the legacy secret, or empty bytes when there is none. Its version field is
            // null when the legacy identity is ed25519 and the current syncedItemVersion
            // otherwise.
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
            // migration-storage holds the legacy storage key, which migrateLegacyData later passes
            // to restoreSession.
            if (migrated != null) {
                legacy?.storageKey?.let { storage.writeEncrypted("migration-storage", it) }
                storage.writeEncrypted("migration", syncedItemEncode(migrated))
            }
        }
        // Reached whether or not a record was written: stale vault files and every legacy state
        // file are deleted.
        storage.deleteStaleFiles()
        stateDbManager().listStateFiles().forEach { it.delete() }
    }

    fun hasRegistration(username: String): Boolean =
        runCatching {
            // The file name matches the registration-<base64url> name that registerUsername uses,
            // and any exception counts as false.
            val fileName = "registration-" +
                encodeName(usernameSkeleton(username).toByteArray(Charsets.UTF_8))
            synchronized(storage) {
                File(storage.directory(), fileName).exists()
            }
        }.getOrDefault(false)

    suspend fun publishUiState() {
        // saveMutex keeps two saves from interleaving their writes. Calling org.json's put with a
        // null value removes the key, so a null username or appIcon is left out rather than stored
        // as null.
        saveMutex.withLock {
            val value = viewModel.state.value
            val json = JSONObject().put("username", value.username)
                .put("friends", JSONArray(value.friends.map { it.toJson() }))
                .put("byFriend", JSONObject(value.byFriend))
                .put("lastSent", JSONObject(value.lastSent))
                .put("lastReceived", JSONObject(value.lastReceived))
                .put("appIcon", value.appIcon)
                .put("secured", value.secured)
                .put("leftHanded", value.leftHanded)
                .put("recoverySaved", value.recoverySaved)
                .put("recoveryPasskey", value.recoveryPasskey)
                .put("sent", value.sent)
                .put("received", value.received)
                .put("invite", value.pendingInvite)
                .put("removed", JSONArray(pendingIds.toList()))
                .put("googleBackup", value.googleBackup)
                .toString()
            storage.writeEncrypted("ui", json.toByteArray(Charsets.UTF_8))
        }
    }

    fun configureClient(client: YoClient) {
        // Keys and parameters are looked up by the host of the configured server.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        // Hub keys, trust roots and zk parameters are each looked up by the base URL's host and
        // decoded from unpadded URL-safe Base64. A host missing from any map throws
        // NoSuchElementException before the later settings are applied.
        client.setHubKeys(
            ServerConfig.hubKeys.getValue(URI(ServerConfig.baseUrl).host).map { Base64.decode(it, flags) }
        )
        client.setTrustRoots(
            ServerConfig.trustRoots.getValue(URI(ServerConfig.baseUrl).host).map { Base64.decode(it, flags) }
        )
        client.setZkParams(
            Base64.decode(ServerConfig.zkParams.getValue(URI(ServerConfig.baseUrl).host), flags)
        )
        // Saved events are replayed on IO only if this client is the current one when the
        // coroutine runs; the caller does not wait.
        scope.launch(Dispatchers.IO) {
            if (client === this@AccountRecovery.client) {
                processEvents(client.savedEvents(), client, null)
            }
        }
    }

    fun saveRecoveryKey() {
        val current = client ?: return
        // Key precedence: the key in state, then the pending key in the vault, then a newly
        // generated key. It is stored only as pending; restoreBackup later writes the state's key
        // as the recovery key.
        val key = viewModel.state.value.recovery
            ?: storage.readEncrypted("recovery-pending")?.decodeToString()
            ?: newRecoveryKey()
        storage.writeEncrypted("recovery-pending", key.toByteArray(Charsets.UTF_8))
        stateFlow.update {
            it.copy(recovery = key)
        }
        // Throws IllegalStateException if the account changed while the key was being saved.
        check(current === client)
    }

    suspend fun processEvents(
        events: List<YoEvent>,
        client: YoClient?,
        ack: (() -> Unit)?
    ) {
        // Stale and empty batches still call ack, so a caller waiting on it is released.
        if (events.isEmpty() || client == null || client !== this.client) {
            ack?.invoke()
            return
        }
        // Profile names keyed by user id, for handleEvent. A later Profile for the same user
        // replaces an earlier one.
        val names = events.filterIsInstance<YoEvent.Profile>()
            .associateTo(LinkedHashMap()) { it.user to it.name }

        // First pass: message events are handled before the caller is released.
        syncMutex.withLock {
            // Checked again inside the lock, because the client may have changed while this call
            // waited for it.
            if (client !== this.client) return
            // A message or new chat from a user takes them out of pendingIds, so syncContacts
            // lists them again.
            for (e in events) when (e) {
                is YoEvent.Message -> pendingIds.remove(e.user)
                is YoEvent.NewChat -> pendingIds.remove(e.user)
                else -> {}
            }
            // Contacts are fetched only when the batch contains messages; handleEvent ignores
            // every other event kind.
            if (events.any { it is YoEvent.Message || it is YoEvent.GroupMessage }) {
                val contacts = client.contacts().associateByTo(LinkedHashMap()) { it.user }
                for (e in events) {
                    handleEvent(e, names, contacts)
                }
            }
        }
        // ack runs after messages are shown but before the slower second pass. syncState is
        // syncContacts, which takes syncMutex itself, so it has to run between the locked blocks:
        // Mutex is not reentrant, and calling it inside would suspend forever.
        ack?.invoke()
        syncState()

        // Second pass: the remaining work, then the events are acknowledged.
        syncMutex.withLock {
            if (client !== this.client) return
            val contacts = client.contacts().associateByTo(LinkedHashMap()) { it.user }
            // handleEvent runs again for every event. Message keys handled in the first pass are
            // already in activeIds and stop there, before the list and notification steps.
            for (e in events) {
                if (e is YoEvent.Profile) {
                    applyListSnapshot { list, now -> list.senderNamed_E0BElUM(now, e.user, e.name) }
                }
                if (e is YoEvent.DeviceAdded) {
                    Log.i("Yo", "device added")
                }
                // An identity change marks the friend keyChanged and raises the alert, asking for
                // confirmation when the contact is unconfirmed. A user who is not among the
                // friends is ignored.
                if (e is YoEvent.IdentityChanged) {
                    val friend = viewModel.state.value.friends.firstOrNull { it.user == e.user }
                    if (friend != null) {
                        stateFlow.update { current ->
                            val friends = current.friends.map {
                                if (it.key == friend.key) it.copy(keyChanged = true) else it
                            }
                            val contact = contacts[e.user]
                            val alert = KeyChange().apply { this.friend = friend; confirm = contact != null && contact.unconfirmed }
                            current.copy(friends = friends, keyChanged = alert)
                        }
                    }
                }
                handleEvent(e, names, contacts)
            }
            // Events are acknowledged only after the UI JSON is saved; if saving throws,
            // acknowledge is never reached.
            publishUiState()
            client.acknowledge(events)
        }
        // Runs outside the lock: the media session store starts its sync after each processed
        // batch.
        openSessionsHandle.startSync()
    }

    fun applyListSnapshot(update: (YoList, Long) -> ListSnapshot) {
        // Runs under the `lock` monitor, not a Mutex, so update must not suspend. Suspend work
        // such as removeFriend is launched through runAction instead.
        synchronized(lock) {
            val snapshot = update(friendList, SystemClock.elapsedRealtime())
            val ids = snapshot.rows.map { row -> row.id }
            // A change counts as a reorder only when the ids differ from the last applied order
            // and no deletion is pending or being committed. Rows that come and go during a delete
            // do not reorder friends.
            val structureChanged = ids != lastRowIds &&
                    snapshot.deletion == null &&
                    snapshot.committedDeletes.isEmpty()
            if (structureChanged) lastRowIds = ids
            stateFlow.update { current ->
                val byKey = current.friends.associateBy { it.key }
                // Example: friends [x, a, b], where x has no row, and ids [b, a] become [x, b, a].
                var friends = current.friends
                if (structureChanged) {
                    // Friends without a row come first, then the listed ones in row order.
                    friends = current.friends.filterNot { it.key in ids } + ids.mapNotNull { byKey[it] }
                }
                current.copy(
                    deletion = snapshot.deletion,
                    listRows = mergeRows(current.listRows, snapshot.rows),
                    lockedRow = snapshot.lockedRow,
                    friends = friends,
                    banner = snapshot.banner
                )
            }
            if (structureChanged) {
                // The friends refresh carries the generation read here, so it does nothing if the
                // client changes before it runs.
                refreshJob?.cancel()
                val generation = clientGeneration
                refreshJob = scope.launch(Dispatchers.IO) { refreshFriends(generation) }
            }
            // Deletions whose undo time has ended are carried out for real, each on its own
            // coroutine.
            for (id in snapshot.committedDeletes) {
                viewModel.state.value.friends
                    .firstOrNull { it.key == id }
                    ?.let { friend -> runAction { removeFriend(friend) } }
            }
            connectJobV?.cancel()
            // nextTick is an elapsedRealtime timestamp, and the delay is the time left until it. A
            // time already past gives a non-positive delay, which returns at once.
            connectJobV = snapshot.nextTick?.let { tick ->
                val at = tick.toLong()
                scope.launch(Dispatchers.IO) {
                    delay(at - SystemClock.elapsedRealtime())
                    refreshFriends()
                }
            }
        }
    }

    // This file shows part of the AccountRecovery class. This part handles adding contacts,
    // sending Yo fallbacks, setting the running flag, recording messages and syncing contacts.
    // Members used here that are declared in other parts:
    // fun showRow(friend: Friend, text: String, kind: ListKind? = null)
    // fun findContact(username: String, user: String?): Friend?
    // suspend fun sendYo(contact: Friend)
    // suspend fun addFriend(client: YoClient, username: String, user: String?, bot: Boolean)
    // fun launchBackgroundSync()
    // fun refreshVerification()
    // fun dispatchTransaction()
    // suspend fun publishUiState()
    // fun applyListSnapshot(action: SuspendFunction2)
    // fun sendAction(action: SuspendFunction2): JobHandle
    // fun getStatus(): ConnectionStatus

    suspend fun addPendingContact(request: Invitation) {
        
        // Clears lockedRow with a compare-and-set loop that retries if another writer changed the
        // state in between.
        do {
            val oldVal = stateFlow.value
            val newVal = oldVal.copy(
                lockedRow = null
            )
            if (stateFlow.compareAndSet(oldVal, newVal)) break
        } while (true)

        
        val client = this.client ?: return

        // An invitation that was not yet sent adds the friend first. findContact then finds either
        // that new friend or the one already present, and a yo goes to it. If neither is found,
        // the method returns quietly.
        if (!request.sent) {
            addFriend(client, request.username, request.displayName, false)
        }

        
        
        val targetContact = 
            findContact(
                request.username,
                request.displayName,
            ) ?: return
            
        sendYo(targetContact)
    }

    suspend fun sendYoFallback(username: String) {
        // Skipped when cancelled is set. Each attempt is counted in diagnostics and posts a notice
        // tagged yo-fallback with a random id, which syncWithFallback later cancels. A
        // SecurityException from posting is ignored.
        syncMutex.withLock {
            if (cancelled) return
            diagnostics.recordFallbackAttempt(username)
            try {
                notifier.postNotification(
                    "yo-fallback",
                    "yo-fallback:${UUID.randomUUID()}",
                    MessageKind.Yo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0
                )
            } catch (_: SecurityException) {
            }
        }
    }

    fun setRunning(active: Boolean) {
        // Becoming active starts work: the wifi lock, the stale-connection reset, the retry reset,
        // maintenance jobs and the list's foreground state. Becoming inactive records the time and
        // lets refreshVerification stop the loop.
        running = active
        
        // Any exception from acquiring or releasing the wifi lock is swallowed, so the transition
        // continues.
        runCatching {
            val currentLock = wifiLock
            if (active) currentLock?.acquire() else currentLock?.release()
        }

        if (active) {
            // Zero means the app has never been hidden. Example: hidden at 100 000 ms and shown at
            // 125 000 ms gives 25 000 > 20 000, so the connections are closed.
            if (lastSyncTime != 0L) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastSyncTime > 20_000L) {
                    serverConfig.closeConnections(false)
                }
            }
            
            // The retry status is reset under its own monitor: its job is cancelled and cleared,
            // its flags and contents reset, and then start() runs.
            getStatus().also { synchronized(it) {
                it.active = false
                it.job?.cancel()
                it.job = null
                it.pending = false
                it.clear()
                it.start()
            } }
        } else {
            lastSyncTime = SystemClock.elapsedRealtime()
        }

        if (active) {
            // Maintenance variants 3 and 4 run in parallel on IO.
            scope.launch(Dispatchers.IO) { syncCoroutine(null, 3) }
            scope.launch(Dispatchers.IO) { syncCoroutine(null, 4) }
        }

        // The list learns the new foreground state under the list lock.
        applyListSnapshot { list, now -> list.foreground_4PLdz1A(now, active) }

        
        
        val state = viewModel.state.value
        // Becoming active with an update pending and setup complete runs the background sync;
        // otherwise becoming active queues maintenance variant 2. Becoming inactive re-evaluates
        // the connection loop, which stops it unless keep-connection is set.
        if (active && state.updating && !state.needsSetup()) {
            launchBackgroundSync()
        }
        else if (active) {
            sendAction(YoMaintenanceJob(2))
        } else {
            this.refreshVerification()
        }
    }

    /**
     * Counts a message for the friend, stores the time it was sent or received and bumps the
     * matching sent or received total.
     */
    fun recordMessage(contact: Friend, outgoing: Boolean) {
        val now = System.currentTimeMillis()
        // A compare-and-set loop: the new state is rebuilt from the value read, and the loop
        // retries if another writer won, so no count is lost. Example: an outgoing yo to key k
        // with byFriend[k]=4 and sent=10 gives byFriend[k]=5, lastSent[k]=now, sent=11, and
        // received unchanged.
        do {
            val old = this.stateFlow.value
            val key = contact.key
            val novoByFriend = buildMap {
                putAll(old.byFriend)
                put(key, (old.byFriend[key] ?: 0L) + 1L)
            }
            val incomingSnapshot = buildMap {
                putAll(old.lastSent)
                if (outgoing) put(key, now)
            }
            val outgoingSnapshot = buildMap {
                putAll(old.lastReceived)
                if (!outgoing) put(key, now)
            }
            val newVal = old.copy(
                byFriend = novoByFriend,
                lastSent = incomingSnapshot,
                lastReceived = outgoingSnapshot,
                sent = old.sent + if (outgoing) 1 else 0,
                received = old.received + if (outgoing) 0 else 1
            )
        } while (!this.stateFlow.compareAndSet(old, newVal))
    }

    suspend fun addFriendByUsername(
        username: String,
        tappedFromAutocomplete: Boolean,
    ) {
        val client = this.client ?: return
        // Canonicalised before the checks. A blank result reports the type-a-name text and returns
        // without throwing.
        val normalizedUsername = usernameCanonical(username)
        if (normalizedUsername.isBlank()) {
            
            Check2.report(context.getString(app.jalvero.android.floss.R.string.type_name))
            return
        }
        
        val ownUsername = viewModel.state.value.username
        // Your own name (the same skeleton) and a name whois does not know both throw
        // IllegalStateException carrying the product text.
        if (usernameSkeleton(normalizedUsername) == usernameSkeleton(ownUsername ?: "")) {
            throw IllegalStateException(ProductText.THATS_YOU.textString())
        }
        val whois = client.whois(normalizedUsername)
            ?: throw IllegalStateException(ProductText.NO_SUCH_USER.textString())
        // Stops if the account changed while whois was running.
        if (client !== this.client) return
        
        // whois's canonical username and user id take precedence for the duplicate check. An
        // existing friend gets the already-added notice in its row instead of being added again.
        val existing = findContact(whois.username ?: normalizedUsername, whois.user)
        if (existing != null) {
            showRow(existing, ProductText.ALREADY_ADDED.textString())
            return
        }
        addFriend(client, whois.username ?: normalizedUsername, whois.user, whois.bot)
        // From autocomplete, the new friend's list opens right away; addFriend has already synced
        // contacts by then.
        if (tappedFromAutocomplete) {
            val added = findContact(whois.username ?: normalizedUsername, whois.user)
            if (added != null) showList(added)
        }
    }

    suspend fun syncContacts() {
        // Rebuilds the friend list from the client under syncMutex in three passes over a local
        // copy that is published once at the end: friends (names and colours), then account
        // contacts (ids and flags), then groups.
        syncMutex.withLock {
            val client = this.client ?: return
            val contacts = client.contacts()
            val state = viewModel.state.value
            var friends = state.friends
            
            for (remote in client.friends()) {
                val match = friends.firstOrNull { it.user == remote.user }
                
                val contact = contacts.firstOrNull { it.user == remote.user }
                // Name precedence: the server's name for the friend, then the contact's first
                // handle, then the existing name, then accountName.
                val merged = remote.name
                    ?: contact?.handles?.firstOrNull()
                    ?: match?.name
                    ?: accountName
                
                // `and 0xFF` keeps the low eight bits, so a colour of 300 becomes 44. Without a
                // server colour, an existing friend keeps their own.
                val friend = if (match != null) match.copy(
                    name = merged,
                    color = if (remote.color != null) remote.color!!.toInt() and 0xFF else match.color,
                    blocked = remote.blocked
                ) else Friend(
                    name = merged,
                    color = remote.color?.toInt()?.and(0xFF) ?: friends.color,
                    user = remote.user,
                    blocked = remote.blocked
                )
                friends = if (match == null) friends + friend else friends.map { if (it.key == friend.key) friend else it }
            }
            
            for (remoteContact in contacts) {
                // Removed friends in pendingIds are not added back from the contacts.
                if (remoteContact.user in pendingIds) continue
                // Matches by user id first, then by a name-only friend (no group and no user id)
                // whose name skeleton equals one of the contact's handles; that friend then gains
                // the user id.
                var found = friends.firstOrNull { it.user == remoteContact.user }
                    ?: friends.firstOrNull { f -> f.group == null && f.user == null && remoteContact.handles.any { hi -> usernameSkeleton(hi) == usernameSkeleton(f.name) } }
                
                val contact = found
                    ?: Friend(
                        name = (remoteContact.handles.firstOrNull() ?: remoteContact.name ?: accountName),
                        color = friends.color,
                        user = remoteContact.user,
                    )
                // The account's flags replace the local ones: blocked, gone, bot, and request
                // while the contact is not accepted.
                val updated = contact.copy(
                    user = remoteContact.user,
                    blocked = remoteContact.blocked,
                    gone = remoteContact.gone,
                    request = !remoteContact.accepted,
                    bot = remoteContact.bot
                )
                friends = if (found == null) friends + updated else friends.map { if (it.key == updated.key) updated else it }
            }

            
            
            val groups = client.groups()
            // Groups that were left or no longer exist drop out before the active groups are
            // merged. A group with an empty name shows the generic group text.
            friends = friends.filter { f -> f.group == null || groups.any { it.id == f.group && !it.left } }
            for (remoteGroup in groups) {
                if (remoteGroup.left) continue
                val match = friends.firstOrNull { it.group == remoteGroup.id }
                val merged = match ?: Friend(name = remoteGroup.name, color = friends.color, group = remoteGroup.id)
                val updated = merged.copy(
                    name = remoteGroup.name.ifEmpty { ProductText.GROUP.textString() },
                    request = !remoteGroup.accepted
                )
                friends = if (match == null) friends + updated else friends.map { if (it.key == match.key) updated else it }
            }
            
            // friends and requestsOpen are set together, and the loop retries on a newer state
            // while keeping that state's other fields.
            do {
                val oldVal = stateFlow.value
                val newVal = oldVal.copy(
                    friends = friends,
                    requestsOpen = client.requestsOpen()
                )
            } while (!stateFlow.compareAndSet(oldVal, newVal))
            
            
            // The list receives the new friends and then the UI JSON is saved, both still inside
            // syncMutex.
            dispatchTransaction()
            
            publishUiState()
        }
    }

    public suspend fun addFriend(client: YoClient, username: String, user: String?, bot: Boolean) {
        val mutex: Mutex = this.syncMutex

        // Equivalent to withLock: the lock is taken here and released in finally with a null
        // owner.
        mutex.lock()
        try {
            // Adding a name that is already present does nothing except the final sync. A user id
            // is taken out of pendingIds, so a friend removed earlier can be added back.
            if (this.findContact(username, user) == null) {
                if (user != null) {
                    this.pendingIds.remove(user)
                }

                // The colour is chosen against the current friends. The server receives it as a
                // UByte, so only its low eight bits are sent.
                val color: Int = RandomSource.nextColor(this.viewModel.uiState.value.friends)
                val friend = Friend(username, color, user, null, false, bot)
                // Only a friend with a user id is sent to the server. A name-only friend stays
                // local until syncContacts matches a contact handle to it.
                val friendUser: String? = friend.to

                if (friendUser != null) {
                    client.setFriend(friendUser, username, color.toUByte())
                }

                val flow: MutableStateFlow<AppState> = this.stateFlow

                do {
                    val value: AppState = flow.value
                } while (!flow.compareAndSet(value, value.copy(friends = value.friends + friend)))

                publishUiState()
                saveState()
            }
        } finally {
            mutex.unlock(null)
        }

        // syncContacts takes syncMutex itself, so it runs after the unlock; calling it inside
        // would suspend forever on the non-reentrant Mutex.
        this.syncContacts()
    }

    public suspend fun refreshContacts() {
        // The unconsumed media list is stored in state, and then each friend's row learns which
        // kinds are waiting for it.
        val listUnconsumed: List<*> = this.sessionStore.listUnconsumed() as List<*>

        val flow: MutableStateFlow<AppState> = this.stateFlow

        do {
            val value: AppState = flow.value
        } while (!flow.compareAndSet(value, (value as AppState).copy(media = listUnconsumed)))

        this.applyListSnapshot { listener, now -> listener.onUnconsumed(this, listUnconsumed, now) }
    }

    public suspend fun respondToRequest(friend: Friend, accept: Boolean) {
        val yoClient: YoClient = this.client ?: return

        if (accept) {
            // Accepting a group or a user returns events, which go through processEvents;
            // declining a user returns none.
            val result: List<YoEvent> = friend.group?.let { yoClient.acceptGroup(it) }
                ?: yoClient.accept(friend.displayName)

            processEvents(result, yoClient, null)
        } else {
            val group: String? = friend.group

            if (group != null) {
                processEvents(yoClient.leaveGroup(group), yoClient, null)
            } else {
                yoClient.decline(friend.displayName)
            }
        }

        // A declined row leaves the list at once under syncMutex, before syncContacts rebuilds it.
        if (!accept) {
            syncMutex.withLock { this.removeDevice(friend) }
        }

        this.syncContacts()
    }

    public suspend fun registerUsername(username: String, attestation: YoAttest?) {
        val mutex: Mutex = this.keyWaiter

        // Held for the whole registration on keyWaiter, like the restore paths, so two sign-ins
        // cannot overlap. check throws IllegalStateException when a client already exists.
        mutex.lock()

        try {
            check(this.client == null)

            val flow: MutableStateFlow<AppState> = this.stateFlow

            do {
                // busy is raised here and lowered in the inner finally, so it drops again after
                // any failure.
                val value: AppState = flow.value
            } while (!flow.compareAndSet(value, (value as AppState).copy(busy = true)))

            try {
                // An invalid name throws IllegalArgumentException with the valid-name text.
                require(usernameValid(username)) { this.context.getString(R.string.valid_name) }

                val bytes: ByteArray = usernameSkeleton(username).toByteArray(Charsets.UTF_8)
                // The registration key is named after the name's skeleton, the same file
                // hasRegistration looks for. It is deleted only after the account is saved, so a
                // failed attempt leaves it in the vault.
                val cacheKey: String = "registration-" + encodeName(bytes)
                val key: ByteArray = this.storage.getOrCreateKey(cacheKey)
                // openClient may suspend on the device-limit prompt. A
                // DeviceLimitCancelledException from it propagates out of this method, and busy is
                // lowered on the way.
                val newClient: YoClient = openClient(username, key, attestation)
                // The client is configured first, then made current, and the generation is bumped.
                // The left marker from an earlier sign-out is deleted.
                this.attachClient(newClient)
                this.client = newClient
                this.clientGeneration += 1L
                this.storage.deleteFile("left")

                // The server's spelling of the username wins over the typed one, and friends start
                // empty.
                do {
                    val value: AppState = flow.value
                    val name: String? = newClient.username()
                } while (!flow.compareAndSet(
                        value,
                        (value as AppState).copy(
                            error = null,
                            username = name ?: username,
                            friends = emptyList()
                        )
                    )
                )

                this.saveState()
                this.storage.deleteFile(cacheKey)
                // The default contact is optional; a failure here must not abort registration
                runCatching { addContact("YoGPT", false) }
                // Next, contacts sync, any pending invite lookup runs, the connection loop starts
                // and the foreground service is requested. Android 12 and later throw
                // ForegroundServiceStartNotAllowedException for a start from the background, and
                // that exception is ignored.
                this.syncContacts()
                this.lookupUser()
                this.refreshVerification()

                val context: Context = this.context
                try {
                    context.startForegroundService(Intent(context, YoConnectionService::class.java))
                } catch (e: ForegroundServiceStartNotAllowedException) {
                }
            } finally {
                do {
                    val value: AppState = flow.value
                } while (!flow.compareAndSet(value, (value as AppState).copy(busy = false)))
            }
        } finally {
            mutex.unlock(null)
        }
    }

    public suspend fun handleIncomingEvent(
        event: YoEvent?,
        notificationTitles: LinkedHashMap<String, String>,
        defaultOwnDevice: Map<String, YoContact>
    ) {
        if (event == null) {
            return
        }

        // Only direct and group messages go further; every other event kind returns here.
        val user: String = when (event) {
            is YoEvent.Message -> event.user
            is YoEvent.GroupMessage -> event.user
            else -> return
        }

        val group: String? = (event as? YoEvent.GroupMessage)?.group

        val friends: List<Friend> = (this.viewModel.uiState.value as AppState).friends
        // A group message matches the group's row, and a direct message matches the friend whose
        // `to` equals the sender. No match returns.
        val friend: Friend = friends.firstOrNull {
            if (group != null) it.group == group else it.to == user
        } ?: return

        val sentAtMs = when (event) {
            is YoEvent.Message -> event.sentAtMs
            is YoEvent.GroupMessage -> event.sentAtMs
            else -> return
        }

        val kind = when (event) {
            is YoEvent.Message -> event.kind
            is YoEvent.GroupMessage -> event.kind
            else -> return
        }

        // Messages for a blocked row are dropped before the duplicate check or anything else is
        // recorded.
        if (friend.blocked) {
            return
        }

        // The key joins the row name, the sender and the send time, for example ann/u7/1234.
        // dismissSeenNotifications later reads the time back from its last numeric segment.
        val messageKey: String = friend.displayName + "/" + user + "/" + sentAtMs
        this.sessionStore.queueMedia(messageKey, friend.displayName, user, kind, sentAtMs.toLong())

        // Each message key is handled once; only the most recent 2000 keys are remembered
        if (!this.activeIds.add(messageKey)) {
            return
        }

        // Each call adds at most one entry, so removing the oldest one keeps the set at 2000.
        if (this.activeIds.size > 2000) {
            this.activeIds.remove(this.activeIds.first())
        }

        // Only the send-time segment of the key is logged.
        DebugLog.log("arrival " + messageKey.substringAfterLast('/'))
        DebugLog.event("arrival")
        // Photo and video messages mark their row as such; any other kind counts as a yo.
        this.applyListSnapshot { list, now ->
            val listKind = when (kind) {
                is MessageKind.Photo -> ListKind.PHOTO
                is MessageKind.Video -> ListKind.VIDEO
                else -> ListKind.YO
            }
            list.received_R4QgNNg(now, friend.key, listKind, messageKey, user)
        }
        recordMessage(friend, false)
        // While cancelled is set, the preferences value is read as a pair of a SoundPool and a
        // loaded sound id. The sound plays once at full volume, and the clock signal fires.
        if (this.cancelled) {
            val value: Pair<*, *> = this.preferences.value as Pair<*, *>
            (value.first as SoundPool).play((value.second as Number).toInt(), 1.0F, 1.0F, 1, 0, 1.0F)
            this.clock.tryEmit(Unit)
        }

        val contact: YoContact? = defaultOwnDevice[user]
        val senderFriend: Friend? = friends.firstOrNull { it.to == user }

        // Stored title first, then the contact's name or first handle, then the friend's own name
        val name: String? = notificationTitles[user]?.takeUnless { it.isBlank() }
            ?: contact?.name?.takeUnless { it.isBlank() }
            ?: contact?.handles?.firstOrNull()
            ?: senderFriend?.name?.takeUnless { it == this.accountName }

        // Every message whose sender name cannot be found is counted in diagnostics, with direct
        // and group senders counted separately.
        if (name == null) {
            this.diagnostics
                .recordFallbackAttempt(
                    if (group == null) "unknownSender" else "unknownGroupSender"
                )
        }

        // While cancelled is set, the row's id is accepted through joinGroups, which strips any
        // group: prefix.
        if (this.cancelled) {
            val client: YoClient? = this.client
            if (client != null) {
                this.joinGroups(client, listOf(friend.displayName))
            }
        }

        // A SecurityException from posting is ignored. The position counts only non-blocked
        // friends, and this row passed the blocked check, so it is found: with [A blocked, B, C],
        // row C gets position 1.
        try {
            if (!this.cancelled) {
                val notifier: YoNotifier = this.notifier
                val displayName: String = friend.displayName
                val color: Int? = senderFriend?.color
                val userId: String? = this.client?.userId()
                val position: Int = friends.asSequence().filter { !it.blocked }.indexOf(friend)
                notifier.postNotification(
                    displayName,
                    messageKey,
                    kind,
                    friend,
                    name,
                    user,
                    color,
                    userId,
                    position
                )
            }
        } catch (e: SecurityException) {
        }
    }

    suspend fun removeFriend(friend: Friend) {
        // The friend's unsent count is removed, and the vault copy is rewritten only if there was
        // one.
        val removed = synchronized(cache) { cache.remove(friend.targetId()) }
        if (removed != null) {
            saveCache()
        }
        friend.userId?.let { client?.removeFriend(it) }
        // Inside syncMutex, the user id joins pendingIds before the row leaves state, so a
        // syncContacts waiting for the lock does not add it back. The removal and pendingIds are
        // then saved to the UI JSON.
        syncMutex.withLock {
            friend.userId?.let { pendingIds.add(it) }
            stateFlow.update { state -> state.copy(friends = state.friends.filter { it.id != friend.id }) }
            persistFriends()
        }
        // The re-sync runs after the lock is released. configureClient then sets the keys again
        // and replays saved events.
        refreshFriends()
        client?.let { configureClient(it) }
    }

    suspend fun setBlocked(friend: Friend, blocked: Boolean) {
        // Without a client, only the local refresh, the key setup and the media sync run.
        client?.setBlocked(friend.targetId(), blocked)
        refreshBlocked()
        client?.let { configureClient(it) }
        conversations.startSync()
    }

    fun report(friend: Friend, reason: ReportReason) {
        // Nothing is sent or queued while offline.
        if (!NetworkState.isOffline(context)) {
            client?.report(friend.key, reason, DiagnosticsInfo.CURRENT.collect(context))
        }
    }

    suspend fun clearConversation(friend: Friend) {
        conversations.discardHeldMessages(friend.targetId())
        // Held media for the friend is dropped, and then a friend event goes to the graph's event
        // flow.
        emitEvent(FriendEvent(7.toByte()).apply { this.friend = friend })
    }

    suspend fun restoreWithRecoveryKey(input: String) {
        keyWaiter.withLock {
            check(client == null)
            stateFlow.update { it.copy(busy = true) }
            // busy is raised under keyWaiter and lowered in finally, even when the key does not
            // parse or no backup opens; both of those failures throw with a product text.
            try {
                // Retry with only lowercase letters and digits if the key was typed with separators.
                val recoveryKey = recoveryKeyParse(input)
                    ?: recoveryKeyParse(
                        input.lowercase(Locale.ROOT).filter { it in 'a'..'z' || it in '0'..'9' }.trim(),
                    )
                    ?: error(context.getString(app.jalvero.android.floss.R.string.ui_that_doesn_t_match_a_recovery_key_check_it_and_try_again))
                // The retry keeps only lowercase letters and digits, so ABCD-efgh 12 becomes
                // abcdefgh12. A key that parses but opens no backup throws the
                // couldn't-find-account text.
                val backup = openBackup(serverConfig, null, YoDoor.RecoveryKey(recoveryKey), backupEndpoints())
                    ?: error(context.getString(app.jalvero.android.floss.R.string.ui_we_couldn_t_find_your_account_check_your_recovery_key))
                openRestoredAccount(backup, recoveryKey)
            } finally {
                stateFlow.update { it.copy(busy = false) }
            }
        }
    }

    fun clearBackupPrompts() {
        stateFlow.update { it.copy(googleBackup = false) }
    }

    suspend fun openRestoredAccount(backup: YoOpenedBackup, recoveryKey: String?) {
        // The sealed backup is JSON with an account object (username, plus accountKey and userID
        // in Base64) and an optional code; a missing required field throws JSONException. Callers
        // hold keyWaiter.
        val json = JSONObject(backup.sealed.decodeToString())
        val account = json.getJSONObject("account")
        val username = account.getString("username")
        // The flag value 0 is Base64.DEFAULT.
        val accountKey = Base64.decode(account.getString("accountKey"), 0)
        val stateKey = storage.key("state-key")
        // A state database is opened with the stored state key, and the account is registered into
        // it with the backup's account key.
        val newClient = YoClient.registerUsernameDb(
            serverConfig,
            stateDbManager().openDb(stateKey),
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
        attachClient(newClient)
        client = newClient
        clientGeneration += 1L
        storage.delete("left")
        // The backup must name the same user id as the client. Only then is its code, or the typed
        // key when it has none, stored and recoverySaved set; a mismatch leaves recovery null.
        val verified = userIdBytes(newClient.userId()).contentEquals(Base64.decode(account.getString("userID"), 0))
        val recoveryCode = if (verified) json.optStringOrNull("code") ?: recoveryKey else null
        if (recoveryCode != null) {
            storage.write("recovery", recoveryCode.toByteArray(Charsets.UTF_8))
        }
        stateFlow.update {
            it.copy(
                username = newClient.username(),
                friends = emptyList(),
                recoverySaved = verified,
                recovery = recoveryCode,
            )
        }
        // Friends, blocks and unconsumed media are refreshed, then the inbox sync starts and the
        // connection service is requested.
        refreshFriends()
        refreshBlocked()
        refreshContacts()
        ensureStarted()
        try {
            context.startForegroundService(Intent(context, YoConnectionService::class.java))
        } catch (e: ForegroundServiceStartNotAllowedException) {
            // Ignored when a foreground service may not be started right now.
        }
    }

    fun dismissSeenNotifications(client: YoClient) {
        // If takeSeen throws, no notification is dismissed.
        val seen = runCatching { client.takeSeen() }.getOrNull() ?: return
        for (s in seen) {
            // A 64-character thread id is treated as a group and gets the group: prefix used in
            // notification tags.
            val threadId = if (s.thread.length == 64) "group:" + s.thread else s.thread
            val seenMs = s.throughMs

            val tag = "yo:" + threadId
            val match = notifier.notificationManager.activeNotifications.firstOrNull { it.tag == tag } ?: continue

            val extras = match.notification.extras
            val ids = extras?.getStringArray("yo.ids") ?: emptyArray()
            // Each id's time is its last numeric segment of at most 15 characters. For example,
            // ann/u7/1234 gives 1234, the time segment of handleIncomingEvent's key.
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
                // Without ids, the notification's postTime is compared with the seen time instead.
                if (match.postTime > seenMs.toLong()) continue
            }

            notifier.cancelNotification(threadId)
        }
    }

    suspend fun restoreWithPasskey(passkey: PasskeyCredential) {
        keyWaiter.withLock {
            check(client == null)
            stateFlow.update { it.copy(busy = true) }
            try {
                // The passkey's credential id and secret open the backup. No key is passed on, so
                // only a code inside the backup is stored.
                val backup = openBackup(serverConfig, passkey.credentialId, YoDoor.Passkey(passkey.secret), backupEndpoints())
                    ?: error(context.getString(app.jalvero.android.floss.R.string.no_passkey))
                openRestoredAccount(backup, null)
            } finally {
                stateFlow.update { it.copy(busy = false) }
            }
        }
    }

    fun deleteTempFiles() {
        val files = context.cacheDir.listFiles() ?: emptyArray()
        // Only cache files whose names start with view-, capture- or prepared- are deleted,
        // matched case-sensitively. A null listing counts as empty.
        files
            .filter { file -> listOf("view-", "capture-", "prepared-").any { file.name.startsWith(it, false) } }
            .forEach { it.delete() }
    }

    suspend fun startConnection() {
        try {
            // A network error during legacy migration ends startup before anything else runs.
            migrateLegacyState()
        } catch (e: YoException.Network) {
            return
        }
        // False means there is no migration record, and then the updating flag is cleared here.
        if (!migrateLegacyData()) {
            stateFlow.update { it.copy(updating = false) }
        }
        // With a client present, past exit reasons are collected and the connection service is
        // requested; a refused background start is ignored.
        if (client != null) {
            diagnostics.collectExitReasons()
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // the service is started again once the app is allowed to
            }
        }
    }

    /**
     * The caller gets the Job back, and the action runs on IO without being awaited.
     */
    fun sendAction(action: suspend (AccountRecovery) -> Unit): Job =
        scope.launch(Dispatchers.IO) { action(this@AccountRecovery) }

    fun disconnect() {
        val session = client ?: return
        // Cancels the pending retry timer, re-evaluates the connection loop, wakes the background
        // channel and resends every unsent yo at once. trySend does not suspend and drops the
        // signal if the channel cannot take it.
        retryJob?.cancel()
        retryJob = null
        refreshVerification()
        wakeChannel.trySend(Unit)
        val usernames = synchronized(yoCounter) { yoCounter.keys.toList() }
        sendAction { service -> usernames.forEach { service.retryUnsent(it) } }
    }

    suspend fun confirmIdentity(contact: Friend) {
        // Without a client, the server call is skipped; friends still re-sync and listeners hear
        // of the change.
        client?.confirmIdentity(contact.targetId())
        syncContacts()
        contactsChanged.notifyChanged()
        refreshVerification()
    }

    /** Sends again every yo that was left unsent for [username]. */
    suspend fun retryUnsent(username: String) {
        val session = client ?: return
        val contact = viewModel.state.value.friends.firstOrNull { it.targetId() == username } ?: return
        // The count is removed under the cache lock, so two concurrent retries cannot both resend
        // it, and then the vault copy is rewritten. Example: a count of 3 sends three yos, and
        // each failed send adds one back.
        val pending = synchronized(yoCounter) { yoCounter.remove(username) } ?: return
        saveUnsent()
        // The row's unsent mark is recomputed now that the count is gone.
        enqueueUsername(username)
        repeat(pending) { sendYoToClient(contact, session) }
    }

    suspend fun lookupUser() {
        val session = client ?: return
        val username = viewModel.state.value.pendingInvite ?: return
        // Looking up your own name clears the pending name and shows the that's-you message.
        if (usernameSkeleton(username) == usernameSkeleton(viewModel.state.value.username ?: "")) {
            finishLookup()
            showLookupMessage(username, ProductText.THATS_YOU)
            return
        }
        val whois = try {
            session.whois(username)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Replaced propagates so the caller can sign out. Network and refused errors are
            // reported with a task that reruns the lookup, and pendingInvite is kept. Other errors
            // clear pendingInvite and show the error text.
            if (e is YoException.Replaced) throw e
            if (e is YoException.Network || e is YoException.Refused) {
                ProblemTracker.reportException(e, object : Task { override fun invoke(): Any = sendAction { service -> service.lookupUser() } })
                return
            }
            finishLookup()
            stateFlow.update { it.copy(error = errorText(context, e)) }
            return
        }
        // the account or the looked-up name changed while waiting for the server
        if (session !== client || viewModel.state.value.pendingInvite != username) return
        finishLookup()
        if (whois == null) {
            showLookupMessage(username, ProductText.NO_SUCH_USER)
            return
        }
        // The invitation shows the known friend's username if the friend is already added,
        // otherwise whois's canonical name, and it records whether the friend is already there.
        val canonical = whois.username ?: username
        val contact = findContact(canonical, whois.user)
        stateFlow.update {
            it.copy(
                invitation = Invitation(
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
            // A given passkey must belong to this account: its user handle has to equal the
            // client's user id bytes, or check throws.
            check(passkey == null || passkey.userHandle.contentEquals(userIdBytes(session.userId())))
            val storedCode = storage.read("recovery")?.decodeToString()
            // Code choice: passkey-only keeps the stored code, and checkNotNull throws when there
            // is none. Otherwise the code in state is used, or a new one when a passkey is being
            // added; with neither, the method throws.
            val code = if (passkeyOnly) {
                checkNotNull(storedCode)
            } else {
                viewModel.state.value.recovery ?: run {
                    if (passkey == null) {
                        error(context.getString(R.string.ui_recovery_key_missing))
                    }
                    newRecoveryKey()
                }
            }
            val opened = storedCode?.let {
                openBackup(serverConfig, null, YoDoor.RecoveryKey(it), backupServers())
            }
            // Door choice: passkey-only uploads with None, and a new passkey gives New. An opened
            // old backup is kept as Keep, with its passkey entries intact, only when the code is
            // unchanged. Every other case gets None.
            val doorForSave: YoPasskeyDoor = when {
                passkeyOnly -> {
                    checkNotNull(opened)
                    YoPasskeyDoor.None
                }
                passkey != null -> YoPasskeyDoor.New(passkey.secret)
                opened != null -> opened.takeIf { code == storedCode }?.let { YoPasskeyDoor.Keep(it.record) }
                    ?: YoPasskeyDoor.None
                else -> YoPasskeyDoor.None
            }
            val existing = (doorForSave as? YoPasskeyDoor.Keep)?.record
            // The backup's passkey flags follow the door: a new passkey sets both, a kept record
            // reports its own entries, and None sets neither.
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
            // The payload is written at backupVersion 3 with the username, the Base64 user id and
            // account secret, and the four access flags. The code is sent next to it in the JSON
            // and as putBackup's key.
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
            // The code is stored as the recovery key only after the upload succeeded and while the
            // client is unchanged; the pending copy is deleted.
            check(session === client)
            storage.write("recovery", code.toByteArray())
            storage.delete("recovery-pending")
            passkeyCapable = hasByPasskey
            val canUsePasskeyBackup = hasPasskeyAuth && passkeyCapable
            // recoverySaved becomes true only for a plain key backup. `passkey == null &&
            // !passkeyOnly` binds tighter than ||, so a passkey save leaves the flag as it was.
            stateFlow.update {
                it.copy(
                    secured = true,
                    recovery = code,
                    recoverySaved = it.recoverySaved || passkey == null && !passkeyOnly,
                    recoveryPasskey = canUsePasskeyBackup,
                )
            }
            recoveryMutex.withLock { saveRecoveryKeyState() }
        }
    }

    fun saveUnsent() {
        // The snapshot is taken under the cache lock and written outside it. A failed write is
        // only logged, with the exception's class name.
        val snapshot = synchronized(yoCounter) { JSONObject(yoCounter.toMap()).toString() }
        try {
            storage.write("unsent-yos", snapshot.toByteArray())
        } catch (e: Exception) {
            Log.w("Yo", "unsent not saved: ${e::class.simpleName}")
        }
    }

    suspend fun contactDetails(contact: Friend): ContactDetails? {
        val session = client ?: return null
        return try {
            // The safety number and safety code are requested only for users in the account's
            // contacts; the key and sessions are requested for any user id. A friend without a
            // user id gets nulls and an empty session list.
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

    suspend fun sendYo(friend: Friend) {
        val client = client ?: return
        // A friend who is not on the service gets the not-on-yo notice, and nothing is sent.
        if (friend.notOnYo) {
            setFriendStatus(friend, textFor(ProductText.NOT_ON_YO))
            return
        }
        val audioManager = context.getSystemService(AudioManager::class.java)!!
        // The key-click sound plays only in normal ringer mode, so silent and vibrate modes stay
        // quiet.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK)
        }
        if (friend.isBot) {
            botBridge.send(friend)
        } else {
            send(friend, client)
        }
    }

    suspend fun createGroup(name: String, memberIds: List<String>) {
        val client = client ?: return
        // The name is trimmed and cut to 32 characters, and at most 19 member ids go to the
        // server.
        val group = client.createGroup(limitLength(32, name.trim()), memberIds.take(19))
        handleEvents(group.events, client, null)
        if (client != this.client) return
        reloadFriends()
        // The new group's list opens only when members were given.
        if (memberIds.isNotEmpty()) {
            val groupFriend = appModel.state.value.friends.firstOrNull { it.groupId == group.id }
            if (groupFriend != null) {
                showList(groupFriend)
            }
        }
        val names = ArrayList<String>()
        for (id in memberIds) {
            val friend = appModel.state.value.friends.firstOrNull { it.userId == id }
            val friendName = friend?.name
            if (friendName != null) {
                names.add(friendName)
            }
        }
        // Name at most three members and summarise the rest
        val shown = if (names.size > 4) names.take(3) else names
        val more = if (shown.size < names.size) {
            listOf(
                context.resources.getQuantityString(
                    R.plurals.more_members,
                    names.size - shown.size,
                    names.size - shown.size
                )
            )
        } else {
            emptyList()
        }
        val listed = shown + more
        val displayName = appModel.state.value.username
        var text = context.getString(R.string.ui_made, displayName ?: "", name.trim())
        if (listed.isNotEmpty()) {
            // ListFormatter joins the names in the default locale's list style.
            text = context.getString(R.string.with_members, text, ListFormatter.getInstance().format(listed))
        }
        // Every name found among the friends is coloured on the card, not only the names listed in
        // the text.
        postGroupNotice(group.id, text, names, listOf(name.trim()))
    }

    suspend fun send(friend: Friend, client: YoClient) {
        // The per-target Mutex is created on first use under the map's monitor. Sends to different
        // friends still run in parallel.
        val mutex = synchronized(sendLocks) {
            sendLocks.getOrPut(friend.targetId()) { Mutex() }
        }
        mutex.withLock {
            // Checked after the lock is won, because the account may have changed while this send
            // waited.
            if (client != this.client) return
            try {
                traceMark("send.begin")
                val events = client.send(sendTarget(friend.targetId()), MessageKind.Yo)
                traceMark("send.end")
                val userId = friend.userId
                // When the server holds the request, the row's sending state is replaced by the
                // held-request prompt.
                if (userId != null && client.requestHeld(userId)) {
                    dismissSending(friend)
                    present(HeldRequestAction(friend))
                } else {
                    setFriendStatus(friend)
                }
                traceMark("sent.shown")
                traceEvent("sent")
                runCatching { FriendWidget.refresh(context, friend.id) }
                // Messages still waiting to be released raise the WAITING problem, with the retry
                // task attached.
                if (client.waitingUnheld() > 0u) {
                    ProblemTracker.reportProblem(ProductProblem.WAITING, retryTask)
                }
                handleEvents(events, client, null)
                markSent(friend, true)
                refresh()
                // The first-yo marker is written once, and firstYo is set only by the send that
                // creates the marker.
                if (storage.read("first-yo") == null) {
                    storage.write("first-yo", byteArrayOf(1))
                    state.update { it.copy(firstYo = true) }
                }
                scheduleSync(client)
            } catch (e: Exception) {
                // Known errors map to a product text shown in the row; any other error shows
                // not-sent.
                val text = when (e) {
                    is YoException.NotOnYo -> ProductText.NOT_ON_YO
                    is YoException.GroupEmpty -> ProductText.GROUP_EMPTY
                    is YoException.Unconfirmed -> ProductText.CONFIRM_NEW_KEY
                    is YoException.Blocked -> ProductText.BLOCKED
                    is YoException.Outdated -> ProductText.NEEDS_UPDATE
                    else -> null
                }
                setFriendStatus(friend, textFor(text ?: ProductText.NOT_SENT))
                // Replaced is rethrown after the row shows the failure.
                if (e is YoException.Replaced) {
                    throw e
                }
                // An empty group opens the empty-group prompt and skips the problem report.
                if (e is YoException.GroupEmpty) {
                    state.update { it.copy(emptyGroup = friend) }
                    return
                }
                // Errors without a specific message count as failed attempts and get retried
                if (text == null) {
                    // Example: a second such failure for a target raises its count to 2.
                    // saveUnsent stores the count, and the retry 30 s later resends both yos.
                    val key = friend.targetId()
                    synchronized(cache) {
                        cache[key] = (cache[key] ?: 0) + 1
                    }
                    publishFailures()
                    scheduleRetry(key)
                }
                val problem = ProblemTracker.toProblem(e)
                // A generic FAILED is shown as NOT_SENT. Each failure also starts the inbox sync
                // if none is running.
                ProblemTracker.reportProblem(if (problem == ProductProblem.FAILED) ProductProblem.NOT_SENT else problem, retryTask)
                scheduleSync(client)
            }
        }
    }

    suspend fun deleteAccount() {
        val client = client ?: return
        // The server deletion comes first; if it throws, the local sign-out does not happen.
        client.deleteAccount()
        signOut()
    }

    suspend fun sendFromWidget(friendId: String, userId: String, toDefault: Boolean) {
        val client = client ?: return
        // A widget for another account is ignored unless it targets the default friend.
        if (!toDefault && userId != client.userId()) return
        val value = appModel.state.value
        // A chosen friend must also pass productWidgetEligible, while the default friend is picked
        // from state. When no friend is found, nothing is sent.
        val friend = if (!toDefault) {
            value.friends.firstOrNull {
                it.id == friendId && productWidgetEligible(it.kind, it.accepted, it.notOnYo)
            }
        } else {
            widgetDefaultFriend(value)
        }
        if (friend != null) {
            send(friend, client)
        }
    }

    suspend fun leaveGroup(friend: Friend) {
        // The selection is cleared even when signed out.
        clearSelection()
        val client = client ?: return
        val groupId = friend.groupId
        if (groupId != null) {
            handleEvents(client.leaveGroup(groupId), client, null)
        }
        reloadFriends()
    }

    /**
     * Updates the requests-open and keep-connection flags in the state and uploads them.
     *
     * The client is only told about the requests-open flag if it differs from the current state.
     */
    suspend fun setRequestsOpenState(
        isPersistent: Boolean,
        isActiveMode: Boolean
    ) {
        // The comparison uses the state from before the update, so the client is told only about a
        // change. This happens outside syncMutex, before the state and the UI JSON are updated.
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
        // Keeping connected starts the connection loop, dropping it stops the loop.
        refreshVerification()
    }

    fun startSyncing(linkedClient: YoClient) {
        // Allows one inbox sync job at a time. disconnect cancels the job and sets it to null, so
        // the next sign-in can start a fresh one.
        if (disconnectJob?.isActive == true) return
        disconnectJob = scope.launch(Dispatchers.IO) {
            runSync(linkedClient)
        }
    }

    fun clearNotice() = stateFlow.update { it.copy(banner = null) }

    fun hasPendingSync(): Boolean {
        // The pending entry holds the account and the user id separated by a space, written by
        // disconnect. It is split and deleted, and the method returns whether the delete
        // succeeded. With no entry, it returns true.
        val pending = storage.read("synced-pending")
        if (pending != null) {
            val (pendingId, pendingUserId) = String(pending, Charsets.UTF_8).split(" ")
            return runCatching {
                storage.delete("synced-pending")
            }.isSuccess
        }
        return true
    }

    fun clearPrompt() = stateFlow.update { it.copy(invitation = null) }

    suspend fun handleError(err: Exception) {
        // Replaced forces a sign-out. While signed in, Yo and I/O errors go to the problem banner;
        // any other error, and any error while signed out, becomes the error text in state.
        if (err is YoException.Replaced) {
            forceSignOut()
        } else {
            if (client != null && (err is YoException || err is IOException)) {
                ProblemTracker.reportException(err, null)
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
            // Runs under keyWaiter with no client present. A state database is opened with the
            // stored state key, and the item's account key and legacy seed are registered into it.
            check(client == null)
            val dbKey = storage.key("state-key")
            val client = YoClient.registerUsernameDb(
                serverConfig, stateDbManager().openDb(dbKey),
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
            // Example: an item with an empty user id counts as this user's. An item whose id
            // differs has its recovery key dropped, and the vault copy of the key is deleted.
            val recoveryKey = if (sameUser) item.recoveryKey else null
            signedInByPasskey = sameUser && item.byPasskey

            if (recoveryKey != null)
                storage.write("recovery", recoveryKey.toByteArray())
            else
                storage.delete("recovery")

            stateFlow.update {
                it.copy(
                    username = client.username() ?: item.username,
                    friends = emptyList(),
                    recoverySaved = recoveryKey != null,
                    recovery = recoveryKey,
                )
            }

            // The state is saved, contacts are synced and the inbox sync starts; then exit reasons
            // are collected and the connection service is requested.
            uploadSettings()
            syncContacts()
            fetchInbox()

            diagnostics.collectExitReasons()
            try {
                context.startForegroundService(Intent(context, YoConnectionService::class.java))
            } catch (e: ForegroundServiceStartNotAllowedException) {
            }
        }
    }

    suspend fun migrateLegacyData(): Boolean {
        // No migration record returns false, and startConnection then clears updating.
        val legacyItem = storage.read("migration")?.let { syncedItemDecode(it) }
            ?: return false

        try {
            stateFlow.update { it.copy(loading = true) }
            // An empty account key signs in with the record's recovery key, and checkNotNull
            // throws if the record has none. Otherwise the record is upgraded and restored with
            // the stored legacy storage key.
            if (legacyItem.accountKey.isEmpty()) {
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
            throw err
        } catch (err: Exception) {
            // An error that retryLater accepts, raised before any client exists, returns true and
            // keeps the records so the next start tries again; loading stays set. Other errors are
            // shown only when no client was made.
            if (client == null && err is YoException && retryLater(err)) {
                return true
            }
            if (client == null) {
                stateFlow.update { it.copy(error = ErrorFormatter.format(context, err)) }
            }
        }

        // Clear state.
        storage.delete("migration")
        // Reached after success or after a failure that is not retried. Both records are deleted,
        // so such a migration is not attempted again.
        storage.delete("migration-storage")
        stateFlow.update { it.copy(loading = false) }
        return true
    }

    suspend fun loginFromItem(item: SyncedItem) {
        // The left marker is deleted only if the restore returns normally.
        restoreSession(item, null)
        storage.delete("left")
    }

    val syncManager: MediaSyncManager
        get() = sessionStore

    suspend fun disconnect(item: Boolean, disconnect: Boolean, account: String?): Boolean {
        // Runs under keyWaiter. Markers are written first; then the client is dropped and work
        // cancelled, push is unregistered, the client is shut down, and local data is wiped under
        // syncMutex and the list lock.
        return sessionMutex.withLock {
            // Remember the pending sync and whether the account was left.
            client?.userId()?.let { userId ->
                if (account != null) {
                    // synced-pending holds the account and the user id separated by a space, which
                    // hasPendingSync reads back; left holds the user id bytes.
                    storage.write("synced-pending", "$account $userId".toByteArray())
                }
                if (disconnect) {
                    storage.write("left", ErrorFormatter.userIdBytes(userId))
                }
            }
            notifier.manager.cancelAll()

            // Disconnect the client.
            val prevClient = client
            // client is set to null before shutdown and the generation is bumped, so in-flight
            // work that compares its client with this field stops.
            client = null
            clientGeneration += 1
            context.stopService(Intent(context, YoConnectionService::class.java))

            // Cancel ongoing work.
            connectJob?.cancel()
            connectJob = null
            disconnectJob?.cancel()
            disconnectJob = null
            disconnectJobMutex = Mutex()

            // Clear state.
            synchronized(cache) {
                // Unsent counts and removed ids are cleared together under the cache lock.
                cache.clear()
                pendingIds.clear()
            }
            ProblemTracker.clearAll()
            // Only unregister push if it was registered by the client being shut down.
            val registration = pushRegistration
            // Example: a token set at generation 5 is unregistered here, because the bump just
            // made the generation 6. A token from an older client is left alone, and a failed
            // unregister is ignored.
            if (registration != null && registration.first == clientGeneration - 1L && prevClient != null) {
                runCatching { prevClient.setPush(0u, "") }
            }
            pushRegistration = null
            liveQueries.value = null
            prevClient?.shutdown()

            // The vault, caches, ids and temp files are wiped under syncMutex. Under the list
            // lock, jobs stop, the list is replaced by an empty YoList and the state is reset to
            // AppState(0).
            val cleared = syncMutex.withLock {
                pendingWork.drain()
                stateDbManager().deleteOldFiles(storage.read("state-key"))
                storage.clear()
                seenIds.clear()
                readIds.clear()
                clearCaches()
                synchronized(listLock) {
                    refreshJob?.cancel()
                    loadJob?.cancel()
                    val empty = emptyList<Any>()
                    contacts = empty
                    contactList = YoList()
                    stateFlow.value = AppState(0)
                    empty
                }
            }
            // Shortcuts are republished for the now-empty friend list, and the result of
            // hasPendingSync is returned.
            ShortcutPublisher.publishShortcuts(context, cleared)
            hasPendingSync()
        }
    }

    // Members the parts call under other names: each hands the call to the member above that does that job.
    suspend fun handleEvents(events: List<YoEvent>, client: YoClient?, ack: (() -> Unit)?) = processEvents(events, client, ack)

    suspend fun applyEvents(events: List<YoEvent>, client: YoClient?, ack: (() -> Unit)?) = processEvents(events, client, ack)

    suspend fun handleEvent(event: YoEvent?, names: LinkedHashMap<String, String>, contacts: Map<String, YoContact>) =
        handleIncomingEvent(event, names, contacts)

    fun attachClient(client: YoClient) = configureClient(client)

    suspend fun addContact(username: String, open: Boolean) = addFriendByUsername(username, open)

    /** A declined request leaves the list at once, before the contacts are synced again. */
    fun removeDevice(friend: Friend) = stateFlow.update { s -> s.copy(friends = s.friends.filter { it.key != friend.key }) }

    /** After a sign-in: the inbox sync starts for the new client. */
    fun ensureStarted() {
        // Nothing starts when signed out or when an inbox sync is already running.
        client?.let { startSyncing(it) }
    }

    fun fetchInbox() = ensureStarted()

    // The hub's certificate pins, which opening a backup takes.
    fun backupEndpoints() = loadPinnedKeys()

    fun backupServers() = loadPinnedKeys()

    fun defaultDeviceName() = loadPinnedKeys()

    /**
     * org.json's isNull is true both for a missing key and for JSON null, so both give null rather
     * than the string "null".
     */
    fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

    fun clearCaches() = deleteTempFiles()

    // What the maintenance actions (YoMaintenanceJob) call.
    suspend fun refresh() = syncContacts()

    suspend fun publishState() = publishUiState()

    fun acknowledge(client: YoClient, threads: List<String>) = client.markSeen(threads)

    fun connect() = refreshVerification()

    /**
     * The variant is passed to YoMaintenanceJob as a byte, and the job runs with this model.
     */
    suspend fun syncCoroutine(scope: CoroutineScope?, variant: Int) = YoMaintenanceJob(variant.toByte())(this)

    /** Delivers what waits in the outbox; the delivery loop ends once nothing waits ([stopAfter], as callers say). */
    suspend fun sync(stopAfter: Boolean = false) {
        // Does nothing when signed out.
        client?.let { pollDeliveries(it) }
    }

    /** The inbox sync loop for [client] (InboxSyncJob), on the caller's coroutine. */
    suspend fun runSync(client: YoClient) = coroutineScope { InboxSyncJob(this@AccountRecovery)(this) }

    /** After a synced batch: notifications read elsewhere go. */
    fun finishSync(client: YoClient) = dismissSeenNotifications(client)

    /** Tells whoever follows the controller's events (the graph's event flow). */
    suspend fun emitEvent(event: Any?) = (eventFlow.value as MutableSharedFlow<Any?>).emit(event)

    /** A list step given as a two-argument function of the list and now (ListArgs), as the Java parts write one. */
    fun applyListSnapshot(step: SuspendFunction2) = applyListSnapshot { list, now -> step.invoke(list, ListArgs(now)) as ListSnapshot }

    /** Hands the merged friend list (and the senders' names) to the list. */
    fun dispatchTransaction() = applyListSnapshot(ActionDispatcher2(1.toByte()).also { it.target = this })

    /** Shows [text] in [friend]'s row for a moment. */
    fun showRow(friend: Friend, text: String, kind: ListKind? = null) =
        applyListSnapshot { list, now -> list.notice_v3sQxsQ(now, friend.key, text, true) }

    fun aliasComponent(name: String) = iconComponent(this, name)

    fun applySettings(client: YoClient) = persistStorage(client)

    suspend fun refreshNow() = syncWithFallback()

    /** The connection loop (keepConnecting) on the caller's coroutine. */
    suspend fun maintainConnection() = coroutineScope { keepConnecting(this) }

    /** Marks [target]'s row unsent while yos to it wait for a resend ([pinned]), or clears the mark. */
    fun sendYoNow(target: Friend, pinned: Boolean) = applyListSnapshot { list, now -> list.unsent_E0BElUM(now, target.key, pinned) }

    /**
     * Runs on the IO scope, which lets applyListSnapshot request suspend work such as removeFriend
     * from inside its monitor.
     */
    fun runAction(action: suspend () -> Unit) = dispatch(action)

    suspend fun saveRecoveryKeyState() = publishUiState()

    fun scheduleSync(client: YoClient) = startSyncing(client)

    /** The widget's friend when it has none of its own: whom to yo back. */
    fun widgetDefaultFriend(state: AppState): Friend? = TextImages.findActiveEntry(state)

    fun bytesToString(bytes: ByteArray) = String(bytes, Charsets.UTF_8)

    fun clearCachedFiles() = deleteTempFiles()

    // What the startup (StartupSyncJob) calls.
    suspend fun restoreFromBackup(item: SyncedItem, storageKey: ByteArray?) = restoreSession(item, storageKey)

    /** A backup is restored at start only while Google backup is on. */
    fun canRestoreBackup() = viewModel.state.value.googleBackup

    /** Where a backed-up account would be read from: this build keeps none but the vault. */
    val backupStore get() = storage

    /** Whether the stored recovery key's backup also opens with a passkey. */
    suspend fun launchRecoveryPasskey() {
        // Suspends on keyWaiter for the backup check, then stores the answer in state.
        val passkey = hasPasskeyBackup()
        stateFlow.update { it.copy(recoveryPasskey = passkey) }
    }

    fun trySend(action: suspend (AccountRecovery) -> Unit) = sendAction(action)

    fun stateDbStore() = stateDbManager()

    suspend fun reloadFriends() = syncContacts()

    suspend fun syncLists() = syncContacts()

    suspend fun syncState() = syncContacts()

    suspend fun refreshBlocked() = syncContacts()

    /** Skipped when the client was replaced since [generation] was read. */
    suspend fun refreshFriends(generation: Long = clientGeneration) {
        // Called without an argument, it reads the current generation and so always syncs. A
        // generation captured earlier skips the sync once the client has changed.
        if (generation == clientGeneration) syncContacts()
    }

    suspend fun saveState() = publishUiState()

    suspend fun persistFriends() = publishUiState()

    suspend fun uploadSettings() = publishUiState()

    suspend fun handle() = publishUiState()

    suspend fun reload() = publishUiState()

    fun saveCache() = saveUnsent()

    fun publishFailures() = saveUnsent()

    /**
     * Both sign-outs pass false and null, so neither writes a pending-sync account or a left
     * marker.
     */
    suspend fun signOut() = disconnect(false, false, null)

    suspend fun forceSignOut() = disconnect(false, false, null)

    suspend fun lookupAccount() = lookupUser()

    fun enqueueUsername(username: String) = enqueueYo(username)

    suspend fun sendYoToClient(contact: Friend, client: YoClient) = send(contact, client)

    fun dispatch(action: suspend () -> Unit) = sendAction { action() }

    fun errorText(context: Context, e: Exception) = ErrorFormatter.format(context, e)

    fun userIdBytes(userId: String) = ErrorFormatter.userIdBytes(userId)

    /** The user has saved the recovery key (RecoveryKeyExporter3): setup stops asking for it. */
    suspend fun onKeySaved() {
        // The flag is saved to the UI JSON right away.
        stateFlow.update { it.copy(recoverySaved = true) }
        publishUiState()
    }

    /** The problem banner's retry: every yo left unsent is sent again. */
    fun retryNow() {
        // Names are copied under the cache lock; the resends run on IO, outside the lock.
        val usernames = synchronized(yoCounter) { yoCounter.keys.toList() }
        dispatch { usernames.forEach { retryUnsent(it) } }
    }

    /**
     * The retry handed to ProblemTracker along with problem reports; invoking it starts retryNow.
     */
    private val retryTask = object : Task {
        override fun invoke(): Any = retryNow()
    }

    /** The looked-up name is answered: the lookup is done. */
    fun finishLookup() = stateFlow.update { it.copy(pendingInvite = null) }

    /** Answers a lookup of [username] with [text] in the invitation card. */
    fun showLookupMessage(username: String, text: ProductText) = setInvitation(this, username, text)

    fun traceMark(mark: String) = Log.d("Yo", mark)

    fun traceEvent(event: String) = Log.d("Yo", event)

    // What the screens' buttons call (ActionDispatcher2): each dismisses what it names.
    fun clearError() = stateFlow.update { it.copy(error = null) }

    /** Runs [task] with this model (the problem banner's retry). */
    fun execute(task: ContextTask) = task.run(this)

    fun emptyGroupSeen() = stateFlow.update { it.copy(emptyGroup = null) }

    fun keyChangeSeen() = stateFlow.update { it.copy(keyChanged = null) }

    fun dismissInvite() = stateFlow.update { it.copy(invitation = null) }

    /** Takes back the row deletion still within its undo time. */
    fun undoRemove() = applyListSnapshot { list, now -> list.undoDelete_VKZWuLQ(now) }

    /** A row swiped away: its deletion starts, undoable ([undoRemove]) until the list commits it (removeFriend). */
    fun removeRow(friend: Friend) = applyListSnapshot { list, now -> list.delete_4PLdz1A(now, friend.key) }

    /** MainActivity's onStart/onStop: the app is shown or hidden (the inbox loop reads [started]). */
    fun setStarted(started: Boolean) {
        // Showing the app starts the running state, and hiding it stops that state.
        this.started = started
        setRunning(started)
    }

    /** Posts [text] to the group as a share card; returns the id of the media held in the outbox. */
    suspend fun postGroupNotice(groupId: String, text: String, members: List<String>, mentioned: List<String>) =
        buildGroupShareImage(groupId, text, members, mentioned) as String?

    fun limitLength(max: Int, text: String) = text.take(max)

    /** Shows how a send to [friend] ended in its row: sent, or failed with [text]. */
    fun setFriendStatus(friend: Friend, text: String? = null) = applyListSnapshot { list, now ->
        if (text == null) list.sendFinished_E0BElUM(now, friend.key, ListKind.YO) else list.sendFailed_E0BElUM(now, friend.key, text)
    }

    fun textFor(text: ProductText): String = ProductTexts.format(text)

    fun ProductText.textString(): String = ProductTexts.format(this)

    fun markSent(friend: Friend, outgoing: Boolean) = recordMessage(friend, outgoing)

    /** The screen shown over the home list (a friend's list, a prompt); MainContent shows it, null is the home list. */
    @JvmField
    val screen = MutableStateFlow<Any?>(null)

    /** The friend rows picked for a group or held open in a menu. */
    @JvmField
    val selection = MutableStateFlow<Set<String>>(emptySet())

    /**
     * The route is evaluated at once on the caller's thread, and its result replaces the current
     * screen.
     */
    fun navigate(route: () -> Any?) {
        screen.value = route()
    }

    fun present(prompt: Any) = navigate { prompt }

    fun closeMenus() = clearSelection()

    fun clearSelection() {
        selection.value = emptySet()
    }

    /** A held request: the row's sending state goes, the held-request prompt follows. */
    fun dismissSending(friend: Friend) = applyListSnapshot { list, now -> list.sendUndone_4PLdz1A(now, friend.key) }

    /** The state of the retry that setRunning resets when the app comes to the front. */
    private val status = RetryStatus()

    fun getStatus() = status

    /** Sends the unsent yos, [key]'s among them, again after a while, unless a reconnect retries them first. */
    fun scheduleRetry(key: String) {
        // Each call cancels the previous timer, so only the latest one waits. After 30 000 ms,
        // every name in cache is resent, not only key. disconnect() also cancels this timer.
        retryJob?.cancel()
        retryJob = scope.launch(Dispatchers.IO) {
            delay(30_000L)
            val usernames = synchronized(yoCounter) { yoCounter.keys.toList() }
            usernames.forEach { retryUnsent(it) }
        }
    }

    /** Each friend's row learns which unconsumed photos and videos came from them. */
    private fun YoList.onUnconsumed(owner: AccountRecovery, items: List<*>, now: Long): ListSnapshot {
        // mediaChanged runs for every friend with the kinds of that friend's items, and the
        // snapshot returned is the last friend's. With no friends, an empty-key call supplies the
        // snapshot.
        var snapshot: ListSnapshot? = null
        for (friend in owner.viewModel.state.value.friends) {
            val kinds = items.filterIsInstance<InboxItem>().filter { it.sender == friend.targetId() }
                .map { if (it.video) ListKind.VIDEO else ListKind.PHOTO }
            snapshot = mediaChanged_E0BElUM(now, friend.key, kinds)
        }
        return snapshot ?: mediaChanged_E0BElUM(now, "", emptyList())
    }

    // What the startup job (StartupSyncJob) launches.
    suspend fun startRemoteScrape() = sync()

    /** The FLOSS build has no push service: the client is told so, for the current generation. */
    fun launchPushUpdate() {
        // The current generation is recorded with an empty token, so disconnect unregisters only
        // while this client is current. An error from setPush is ignored.
        val current = client ?: return
        runCatching { current.setPush(0u, "") }
        pushRegistration = clientGeneration to ""
    }

    suspend fun startDeviceLoop() = maintainConnection()

    suspend fun runInitialVendorSync() = refreshNow()

    /** State files of older versions go once the migration record holds them (migrateLegacyState, which runs beside this at start, ports them first). */
    fun scrubStateStore() { if (storage.readEncrypted("migration") != null) stateDbManager().listStateFiles().forEach { it.delete() } }

    suspend fun refreshState() = publishUiState()

    /** The long poll came back empty: what waits in the outbox is delivered. */
    suspend fun onIdle() = sync()

    val syncSignal get() = clock
    /** The diagnostics under the name the settings' "Crash Reports" page reads their report history by (the graph sets both). */
    lateinit var crashReports: AppDiagnosticsManager

    /** The state database; the graph's clientFactory makes it on first use. */
    fun stateDbManager(): StateDbManager = clientFactory.value as StateDbManager

    /** A name as it stands in a vault file name (registration keys). */
    fun encodeName(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    /** The stored account's client, opened and made current: a background sync that finds none open. */
    suspend fun openClient(): YoClient {
        // A missing state key throws with the text that tells the user to use the recovery key.
        // The opened client is configured and made current, and the generation is bumped.
        val key = storage.read("state-key") ?: error(context.getString(R.string.ui_state_key_missing_use_your_recovery_key))
        val opened = YoClient.openDb(serverConfig, stateDbManager().openDb(key), key, false, null)
        configureClient(opened)
        client = opened
        clientGeneration += 1
        return opened
    }

    /** The inbox sync on this client, until its scope ends or the loop stops. */
    suspend fun YoClient.idleUntilWake() = runSync(this)

    // When the account has too many devices, asks the user which one to replace and retries.
    suspend fun openClient(
        username: String,
        registrationKey: ByteArray,
        attest: YoAttest?,
        replaceDevice: kotlin.UByte? = null,
        identityKey: ByteArray? = null,
        identityProof: ByteArray? = null
    ): YoClient {
        // The state key is fetched or created once, and each attempt reopens the database with it.
        // Example: a DeviceLimit on the first try shows the prompt, the user picks device 2, and
        // the next pass calls registerReplacingDb with 2.
        val stateKey = storage.getOrCreateKey("state-key")
        var replacing = replaceDevice

        // Loops until a client is returned; DeviceLimit stores the chosen device in replacing and
        // retries, and a null choice throws DeviceLimitCancelledException.
        while (true) {
            try {
                val db = stateDbManager().openDb(stateKey)
                val device = replacing
                if (device != null) {
                    val replaced = YoClient.registerReplacingDb(
                        serverConfig, db, stateKey, null, registrationKey, device
                    )
                    // A null result falls through to a normal username registration on the same
                    // db.
                    if (replaced != null) {
                        return replaced
                    }
                }
                return YoClient.registerUsernameDb(
                    serverConfig, db, stateKey, null, username, registrationKey,
                    identityKey, identityProof, null, 0u, "", attest
                )
            } catch (limit: YoException.DeviceLimit) {
                // Each DeviceLimit gets a fresh deferred, so the new prompt cannot be completed by
                // an answer meant for an old one.
                val choice = CompletableDeferred<kotlin.UByte?>()
                deviceLimitPrompt.value = DeviceLimitPrompt(limit.devices, choice)
                try {
                    replacing = choice.await() ?: throw DeviceLimitCancelledException()
                } finally {
                    // The prompt is cleared whether the user chose, declined, or the await was
                    // cancelled.
                    deviceLimitPrompt.value = null
                }
            }
        }
    }

    // Link this device to an existing account. A linked vault connects directly; otherwise the
    // account is restored from a synced item and the "left" marker is cleared.
    suspend fun linkAccount(linked: YoLinked) {
        // A vault went straight to connectLinked (registerLinkedDb), which the core's bindings do not
        // offer, so every link signs in from the synced item.
        // The item carries only the username, the account secret and the current version. Its
        // bytes are empty, its flags false and its optional fields null.
        restoreSession(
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
        storage.delete("left")
    }
}

/** Tells the sync signal's followers (the graph's clock) that a sync pass ended. */
fun MutableSharedFlow<Any?>.fire() = tryEmit(Unit)
