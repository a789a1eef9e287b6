/*
 * Keeps the app's UI state, its friend list and the YoClient in step. Foreground changes drive the
 * Wi-Fi lock, the reconnect and the list timers. Friend actions go through the current client and
 * merge their results into the shared state flow. List snapshots from YoList are folded into that
 * flow, and every change is saved as JSON to secure storage. Most client work first checks
 * `this.client` by identity and stops if the client was swapped while a call was suspended.
 * `friendsMutex`, `uiStateMutex` and `listLock` each guard their own part of the shared state.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.Base64
import app.jalvero.android.floss.R
import java.net.URI
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import uniffi.oy.newRecoveryKey
import uniffi.yo.ListSnapshot
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoList
import uniffi.yo.usernameCanonical
import uniffi.yo.usernameSkeleton

/**
 * Its fields are `lateinit` and set from outside, so every one must be assigned before any method
 * runs.
 */
class YoSyncManager {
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
    var wifiLock: WifiManager.WifiLock? = null
    lateinit var sessionGate: SessionGate
    lateinit var notifier: YoNotifier
    lateinit var sequence: AtomicLong
    lateinit var receivedYos: ReceivedYos
    lateinit var context: Context
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var store: AppStore
    lateinit var scope: CoroutineScope
    lateinit var storage: SecureStorage
    lateinit var presence: Presence
    @Volatile var started = false
    lateinit var tracker: Tracker
    var token: String? = null
    lateinit var connection: Connection
    var backgroundedAt = 0L
    /**
     * Methods compare this by identity to find out whether a call they made belongs to a client
     * that has since been replaced.
     */
    @Volatile var client: YoClient? = null
    /**
     * Captured before a deferred save and compared again when it runs, so a save scheduled for one
     * client generation is skipped after a switch.
     */
    @Volatile var clientGeneration = 0L
    lateinit var friendsMutex: Mutex
    lateinit var sendMutex: Mutex
    lateinit var rowCache: LinkedHashMap<String, Any?>
    lateinit var yoList: YoList
    var tickJob: Job? = null
    /**
     * Monitor that guards `yoList`, `rowOrder`, `tickJob` and `orderJob` in `updateList`.
     */
    lateinit var listLock: Any
    var orderJob: Job? = null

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
}
