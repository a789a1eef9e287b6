/*
 * Handles the account session: logging in from a synced item, checking for a recovery backup,
 * rendering and uploading a group image, and logging out. Login and logout both run under `mutex`.
 * Each one swaps `client` and increments `clientGeneration`, so other code can tell one session
 * from the next. Login stores the client, writes the recovery key, updates `state`, then persists
 * and starts syncing. Logout does the reverse: it clears the client, cancels jobs, and wipes
 * storage and in-memory state.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import androidx.core.graphics.withTranslation

import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R

import java.io.ByteArrayOutputStream
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import uniffi.oy.SyncedItem
import uniffi.oy.syncedItemDoor
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoDoorSecret
import uniffi.yo.YoList
import uniffi.yo.openBackup

class YoSyncManager {
    lateinit var knownRowIds: List<Long>
    lateinit var pendingIds: LinkedHashSet<Long>
    lateinit var pendingKeys: LinkedHashSet<String>
    @Volatile
    lateinit var gate: Mutex
    var listFlow: Job? = null
    lateinit var eventSink: EventSink
    var connectionJob: Job? = null
    var syncJob: Job? = null
    lateinit var media: MediaUploader
    var backupPair: Pair<Long, Any?>? = null
    lateinit var hiddenState: MutableStateFlow<Any?>
    lateinit var notifier: EventNotifier
    lateinit var worker: Worker
    lateinit var context: Context
    lateinit var state: MutableStateFlow<ChatState>
    lateinit var holder: StateHolder
    lateinit var secureStore: SecureStore
    lateinit var scheduler: WorkScheduler
    @Volatile
    var byPasskey = false
    lateinit var eventStore: EventStore
    var deviceId: String? = null
    lateinit var backupConfig: BackupConfig
    @Volatile
    var client: YoClient? = null
    /**
     * Incremented on every login and logout; logout compares it against `backupPair.first` to find
     * pairs from the session that is ending.
     */
    @Volatile
    var clientGeneration = 0L
    lateinit var storeMutex: Mutex
    lateinit var store: MessageStore
    lateinit var mutex: Mutex
    lateinit var cache: LinkedHashMap<Any?, Any?>
    lateinit var activeGroups: LinkedHashSet<String>
    lateinit var yoList: YoList
    var pollJob: Job? = null
    lateinit var listLock: Any
    var eventListener: Job? = null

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
        syncContactsAndGroups()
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
}
