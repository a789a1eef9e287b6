package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.usernameCanonical
import uniffi.yo.usernameSkeleton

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
class AccountRecovery {
    var pendingIds = LinkedHashSet<String>()
    @Volatile
    var running = false
    @Volatile var cancelled = false

    var lock: WifiManager.WifiLock? = null
    lateinit var notifier: YoNotifier
    lateinit var counter: AtomicLong
    lateinit var diagnostics: AppDiagnosticsManager
    lateinit var context: Context
    lateinit var stateFlow: MutableStateFlow<AppState>
    lateinit var viewModel: AppStateHolder
    lateinit var scope: CoroutineScope
    lateinit var accountName: String
    lateinit var http: YoHttpTransport
    var lastSyncTime = 0L
    @Volatile
    var client: YoClient? = null
    lateinit var syncMutex: Mutex
    var disconnectJob: JobHandle? = null

    suspend fun addPendingContact(request: Invitation) {
        
        // Retries until the reset of listScreenState lands on an unchanged state value, so a
        // concurrent writer is never overwritten with stale fields.
        do {
            val oldVal = stateFlow.value
            val newVal = oldVal.copy(
                listScreenState = LazyListSnapshot()
            )
            if (stateFlow.compareAndSet(oldVal, newVal)) break
        } while (true)

        
        // Without a client, only the list reset above takes effect.
        val shouldKeepScrolling = this.client ?: return

        // The friend is added only when the invitation was not already sent.
        if (!request.sent) {
            addFriend(shouldKeepScrolling, request.username, request.displayName, false)
        }

        
        
        val targetContact = 
            findContact(
                request.username,
                request.displayName,
            ) ?: return
            
        sendYo(targetContact)
    }

    suspend fun sendYoFallback(username: String) {
        syncMutex.withLock {
            // Checked while holding syncMutex, so a fallback never starts while syncContacts holds
            // the lock.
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
        running = active
        
        // Any exception from acquiring or releasing the lock is discarded so the status reset and
        // syncs still run.
        runCatching {
            val currentLock = lock
            if (active) currentLock?.acquire() else currentLock?.release()
        }

        if (active) {
            // A value of 0 means no pause has been recorded yet. Paused at 100000 ms and resumed
            // at 125000 ms gives a gap of 25000, which exceeds 20000, so pooled connections are
            // closed.
            if (lastSyncTime != 0L) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastSyncTime > 20_000L) {
                    http.closeConnections(false)
                }
            }
            
            // The reset runs under the status object's monitor so no other thread sees it
            // half-cleared.
            getStatus().also { synchronized(it) {
                it.active = false
                it.job?.cancel()
                it.job = null
                it.pending = false
                it.clear()
                it.start()
            } }
        } else {
            // elapsedRealtime is monotonic, so wall-clock changes cannot distort the gap measured
            // on the next resume.
            lastSyncTime = SystemClock.elapsedRealtime()
        }

        if (active) {
            scope.launch(Dispatchers.IO) { syncCoroutine(null, 3) }
            scope.launch(Dispatchers.IO) { syncCoroutine(null, 4) }
        }

        applyListSnapshot(ConnectedFlagUpdate(connected = active))

        
        
        val shouldKeepScrolling = viewModel.state.value
        if (active && shouldKeepScrolling.updating && !shouldKeepScrolling.needsSync) {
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
        // Each retry rebuilds the maps from the latest state, so concurrent counts are not lost.
        // If byFriend[key] is 2 and outgoing is true, it becomes 3, sent rises by 1, lastSent[key]
        // becomes now, and lastReceived is unchanged.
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
        val normalizedUsername = usernameCanonical(username)
        if (normalizedUsername.isBlank()) {
            
            return Check2.report(context.getString(app.jalvero.android.floss.R.string.type_name))
        }
        
        val ownUsername = viewModel.state.value.username
        // Usernames are compared by skeleton, so a differently written form of the own name is
        // still rejected.
        if (usernameSkeleton(normalizedUsername) == usernameSkeleton(ownUsername ?: "")) {
            throw IllegalStateException(ProductText.THATS_YOU.textString())
        }
        val whois = client.whois(normalizedUsername)
            ?: throw IllegalStateException(ProductText.NO_SUCH_USER.textString())
        // If the client was replaced during the suspending whois call, the result belongs to the
        // old session and is dropped.
        if (client !== this.client) return
        
        val existing = findContact(whois.username ?: normalizedUsername, whois.user)
        if (existing != null) {
            showRow(existing, ProductText.ALREADY_ADDED.textString())
            return
        }
        addFriend(client, whois.username ?: normalizedUsername, whois.user, whois.bot)
        if (tappedFromAutocomplete) {
            val rollback = findContact(whois.username ?: normalizedUsername, whois.user)
            if (rollback != null) sendAction(NetworkAction.RemoveContact(rollback))
        }
    }

    suspend fun syncContacts() {
        syncMutex.withLock {
            val client = this.client ?: return
            val recipes = client.contacts()
            val tab = viewModel.state.value
            var novas = tab.friends
            
            for (remote in client.friends()) {
                val match = novas.firstOrNull { it.user == remote.user }
                
                val contact = recipes.firstOrNull { it.user == remote.user }
                // The name is taken from the first non-null of the remote name, the first contact
                // handle, the existing name, and accountName.
                val merged = remote.name
                    ?: contact?.handles?.firstOrNull()
                    ?: match?.name
                    ?: accountName
                
                val friend = if (match != null) match.copy(
                    name = merged,
                    color = if (remote.color != null) remote.color!!.toInt() and 0xFF else match.color,
                    blocked = remote.blocked
                ) else Friend(
                    name = merged,
                    color = remote.color?.toInt()?.and(0xFF) ?: novas.color,
                    user = remote.user,
                    blocked = remote.blocked
                )
                novas = if (match == null) novas + friend else novas.map { if (it.key == friend.key) friend else it }
            }
            
            for (recipe in recipes) {
                // Contacts whose user is in pendingIds are left untouched by this pass.
                if (recipe.user in pendingIds) continue
                // Falls back to a local entry with no user and no group whose name matches one of
                // the handles by skeleton, which links it to the remote user.
                var found = novas.firstOrNull { it.user == recipe.user }
                    ?: novas.firstOrNull { f -> f.group == null && f.user == null && recipe.handles.any { hi -> usernameSkeleton(hi) == usernameSkeleton(f.name) } }
                
                val contact = found
                    ?: Friend(
                        name = (recipe.handles.firstOrNull() ?: recipe.name ?: accountName),
                        color = novas.color,
                        user = recipe.user,
                    )
                val updated = contact.copy(
                    user = recipe.user,
                    blocked = recipe.blocked,
                    gone = recipe.gone,
                    requested = !recipe.accepted,
                    bot = recipe.bot
                )
                novas = if (found == null) novas + updated else novas.map { if (it.key == updated.key) updated else it }
            }

            
            
            val groups = client.groups()
            // Drops group rows whose group is missing from the server list or has been left.
            novas = novas.filter { f -> f.group == null || groups.any { it.id == f.group && !it.left } }
            for (remoteGroup in groups) {
                if (remoteGroup.left) continue
                val match = novas.firstOrNull { it.group == remoteGroup.id }
                val merged = match ?: Friend(name = remoteGroup.name, color = novas.color, group = remoteGroup.id)
                val updated = merged.copy(
                    name = remoteGroup.name.ifEmpty { ProductText.GROUP.textString() },
                    requested = !remoteGroup.accepted
                )
                novas = if (match == null) novas + updated else novas.map { if (it.key == match.key) updated else it }
            }
            
            // On a retry, requestsOpen is queried again along with the fresh state.
            do {
                val oldVal = stateFlow.value
                val newVal = oldVal.copy(
                    friends = novas,
                    requestsOpen = client.requestsOpen()
                )
            } while (!stateFlow.compareAndSet(oldVal, newVal))
            
            
            // The friends list is stored before dispatching and publishing, so both see the merged
            // list.
            dispatchTransaction()
            
            publishUiState()
        }
    }

}
