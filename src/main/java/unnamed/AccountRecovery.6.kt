package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import java.util.concurrent.atomic.AtomicLong
import uniffi.yo.YoAttest
import uniffi.yo.YoClient
import uniffi.yo.YoContact
import uniffi.yo.YoEvent
import uniffi.yo.usernameSkeleton
import uniffi.yo.usernameValid

public class AccountRecovery {

    public lateinit var context: Context

    public lateinit var stateFlow: MutableState<Any>

    public lateinit var viewModel: AppStateHolder

    public lateinit var scope: CoroutineScope2

    public lateinit var storage: SecureVault

    public lateinit var configStore: CacheConfig

    public lateinit var pendingIds: LinkedHashSet<String>

    @Volatile
    public var cancelled: Boolean = false

    @Volatile
    public var running2: Boolean = false

    public var accountName: String? = null

    public lateinit var serverConfig: YoHttpTransport

    public lateinit var sessionStore: MediaSyncManager

    public var lastSyncTime: Long = 0L

    @Volatile
    public var client: YoClient? = null

    @Volatile
    public var clientGeneration: Long = 0L

    public lateinit var syncMutex: SyncLock

    public lateinit var entryMap: LinkedHashMap<String, Any>

    public lateinit var disconnectJob: JobHandle

    public lateinit var keyWaiter: SyncLock

    public lateinit var activeIds: LinkedHashSet<String>

    public lateinit var counter: AtomicLong

    public lateinit var notifier: YoNotifier

    public lateinit var clock: HapticFeedback

    public lateinit var preferences: CacheHandle

    public lateinit var diagnostics: AppDiagnosticsManager

    /**
     * Holds syncMutex so the duplicate check and the insert cannot interleave with another holder.
     * onFriendsChanged runs after unlock, even when the friend already existed.
     */
    public suspend fun addFriend(client: YoClient, to: String, group: String?, pqWarning: Boolean) {
        val mutex: SyncLock = this.syncMutex

        mutex.lock()
        try {
            if (this.findContact(to, group) == null) {
                if (group != null) {
                    this.pendingIds.remove(group)
                }

                // The colour is chosen against the current friend list.
                val color: Int = RandomSource.nextColor((this.viewModel.uiState.value as AppState).friends)
                val friend = Friend(to, color, group, null, false, pqWarning)
                val to2: String? = friend.to

                if (to2 != null) {
                    // toUByte keeps only the low 8 bits of the colour, so 300 is sent as 44.
                    client.setFriend(to2, to, color.toUByte())
                }

                val flow: MutableState<Any> = this.stateFlow

                // Retries with a fresh snapshot until no concurrent writer has replaced the state,
                // so other updates are not lost.
                do {
                    val value: Any = flow.value
                    val state = value as AppState
                } while (!flow.compareAndSet(value, state.copy(friends = state.friends + friend)))

                publishUiState()
                saveState()
            }
        } finally {
            mutex.unlock(null)
        }

        this.onFriendsChanged(client)
    }

    public suspend fun refreshContacts() {
        val listUnconsumed: List<*> = this.sessionStore.listUnconsumed() as List<*>

        val flow: MutableState<Any> = this.stateFlow

        do {
            val value: Any = flow.value
        } while (!flow.compareAndSet(value, (value as AppState).copy(unconsumed = listUnconsumed)))

        this.applyListSnapshot { listener -> listener.onUnconsumed(this, listUnconsumed) }
    }

    public suspend fun respondToRequest(friend: Friend, accept: Boolean) {
        val yoClient: YoClient = this.client ?: return

        if (accept) {
            // Group requests are answered through the group calls, and direct ones by display
            // name. Only group leave and accept events are processed.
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

        // A declined request is also dropped locally before contacts are synced.
        if (!accept) {
            this.removeDevice(friend)
        }

        this.syncContacts()
    }

    public suspend fun registerUsername(username: String, attestation: YoAttest?) {
        // keyWaiter serialises registrations, and check fails if a client is already attached.
        val mutex: SyncLock = this.keyWaiter

        mutex.lock()

        try {
            check(this.client == null)

            val flow: MutableState<Any> = this.stateFlow

            do {
                val value: Any = flow.value
            } while (!flow.compareAndSet(value, (value as AppState).copy(busy = true)))

            // busy is cleared in the finally block, so a failed registration never leaves it stuck
            // at true.
            try {
                require(usernameValid(username)) { this.context.getString(R.string.valid_name) }

                // The key name comes from the username skeleton, so names with the same skeleton
                // share one registration key.
                val bytes: ByteArray = usernameSkeleton(username).toByteArray(Charsets.UTF_8)
                val cacheKey: String = "registration-" + Base64Encoder.encode(bytes)
                val key: ByteArray = this.storage.getOrCreateKey(cacheKey)
                val key2: ByteArray = this.storage.getOrCreateKey("state-key")
                val newClient: YoClient = YoClient.registerUsernameDb(
                    this.serverConfig, this.stateDatabase().pathFor(key2), key2, null, username, key,
                    null, null, null, 0u, "", attestation
                )
                this.attachClient(newClient)
                // clientGeneration is bumped on every client replacement.
                this.client = newClient
                this.clientGeneration += 1L
                // Clears the "left" marker, matching left = false in the state below.
                this.storage.deleteFile("left")

                do {
                    val value: Any = flow.value
                    val name: String? = newClient.username()
                } while (!flow.compareAndSet(
                        value,
                        (value as AppState).copy(
                            error = null,
                            username = name ?: username,
                            friends = emptyList(),
                            left = false
                        )
                    )
                )

                this.saveState()
                // The registration key is deleted only after the state is saved, so an earlier
                // failure lets a retry reuse it.
                this.storage.deleteFile(cacheKey)
                // The default contact is optional; a failure here must not abort registration
                runCatching { addContact("YoGPT", false) }
                this.syncContacts()
                this.lookupUser()
                this.refreshVerification()

                val context: Context = this.context
                try {
                    // On newer Android this throws when the app may not start a foreground
                    // service. Registration still counts as done.
                    context.startForegroundService(Intent(context, YoConnectionService::class.java))
                } catch (e: ForegroundServiceStartNotAllowedException) {
                }
            } finally {
                do {
                    val value: Any = flow.value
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

        val user: String = when (event) {
            is YoEvent.Message -> event.user
            is YoEvent.GroupMessage -> event.user
            else -> return
        }

        val group: String? = (event as? YoEvent.GroupMessage)?.group

        val friends: List<Friend> = (this.viewModel.uiState.value as AppState).friends
        val friend: Friend = friends.firstOrNull {
            // Group messages match by group id, and direct messages match by the friend's to
            // field.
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

        if (friend.blocked) {
            return
        }

        val messageKey: String = friend.displayName + "/" + user + "/" + sentAtMs
        // Media is queued before the duplicate check, so repeats are queued again.
        this.sessionStore.queueMedia(messageKey, friend.displayName, user, kind, sentAtMs)

        // Each message key is handled once; only the most recent 2000 keys are remembered
        if (!this.activeIds.add(messageKey)) {
            return
        }

        if (this.activeIds.size > 2000) {
            // Insertion order makes first() the oldest key.
            this.activeIds.remove(this.activeIds.first())
        }

        // Logs only the timestamp part, so "a/b/1700" logs "1700".
        DebugLog.log("arrival " + messageKey.substringAfterLast('/'))
        DebugLog.event("arrival")
        this.applyListSnapshot { listener -> listener.onArrival(friend, kind, messageKey, user) }
        recordMessage(friend, false)
        // When cancelled is set, a sound, a haptic trigger and a group join happen instead of the
        // notification below.
        if (this.cancelled) {
            val value: NotificationPrefs = this.preferences.value as NotificationPrefs
            (value.first as SoundPool).play((value.second as Number).toInt(), 1.0F, 1.0F, 1, 0, 1.0F)
            this.clock.trigger(Unit)
        }

        val contact: YoContact? = defaultOwnDevice[user]
        val senderFriend: Friend? = friends.firstOrNull { it.to == user }

        // Stored title first, then the contact's name or first handle, then the friend's own name
        val name: String? = notificationTitles[user]?.takeUnless { it.isBlank() }
            ?: contact?.name?.takeUnless { it.isBlank() }
            ?: contact?.handles?.firstOrNull()
            ?: senderFriend?.name?.takeUnless { it == this.accountName }

        // A missing name is only recorded, and the notification is still posted with a null name.
        if (name == null) {
            this.diagnostics
                .recordFallbackAttempt(
                    if (group == null) "unknownSender" else "unknownGroupSender"
                )
        }

        if (this.cancelled) {
            val client: YoClient? = this.client
            if (client != null) {
                this.joinGroups(client, listOf(friend.displayName))
            }
        }

        // A SecurityException from posting is swallowed, so event handling still completes.
        try {
            if (!this.cancelled) {
                val notifier: YoNotifier = this.notifier
                val displayName: String = friend.displayName
                val color: Int? = senderFriend?.color
                val userId: String? = this.client?.userId()
                // The position counts unblocked friends only. The friend is non-blocked and in the
                // list, so it is never -1.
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
}
