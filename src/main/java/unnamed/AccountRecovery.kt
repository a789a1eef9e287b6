package unnamed

import android.content.ComponentName
import android.content.Context
import android.net.wifi.WifiManager
import android.util.Base64
import app.jalvero.android.floss.R
import java.net.URI
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.ListKind
import uniffi.yo.ListRow
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import uniffi.yo.YoException
import uniffi.yo.YoList

class AccountRecovery {
    lateinit var seenIds: LinkedHashSet<String>

    @Volatile
    var connecting = false

    @Volatile
    var reconnecting = false

    @Volatile
    lateinit var connectMutex: Mutex
    lateinit var pollJob: JobRef
    lateinit var retryPolicy: RetryPolicy
    lateinit var presenceJob: JobRef
    lateinit var fetchJob: JobRef
    lateinit var outbox: Outbox
    lateinit var uploadMutex: Mutex
    lateinit var wifiLock: WifiManager.WifiLock
    lateinit var notifier: Notifier
    lateinit var connectionState: MutableStateFlow<*>
    lateinit var pushRegistrar: PushRegistrar
    lateinit var contactsSource: ContactsSource
    lateinit var settingsLazy: SynchronizedLazy<*>
    lateinit var requestGeneration: AtomicLong
    lateinit var pairingSession: PairingSession
    lateinit var context: Context
    lateinit var state: MutableStateFlow<AppState>
    lateinit var appStore: AppStore
    lateinit var dispatcher: AppDispatcher
    lateinit var storage: SecureStorage
    lateinit var deviceKeys: DeviceKeys

    @Volatile
    var started = false
    lateinit var workScopeLazy: SynchronizedLazy<WorkScope>
    var accountId: String? = null
    lateinit var transport: HttpTransport
    lateinit var avatarCacheLazy: SynchronizedLazy<*>
    var lastSyncAt = 0L

    @Volatile
    var client: YoClient? = null

    @Volatile
    var clientGeneration = 0L
    lateinit var backupMutex: Mutex
    lateinit var updateChecker: UpdateChecker
    lateinit var listMutex: Mutex
    lateinit var rowsById: LinkedHashMap<String, ListRow>
    lateinit var lastFetchAtMs: LinkedHashMap<String, Long>
    lateinit var fetchingIds: LinkedHashSet<String>
    var currentList: YoList? = null
    lateinit var syncJob: JobRef
    var pendingResult: Any? = null
    lateinit var preloadJob: JobRef
    lateinit var rows: List<ListRow>
    lateinit var expandedIds: LinkedHashSet<String>

    companion object {
        /** Decoded pins for the host of [ServerConfig.baseUrl]. */
        @JvmStatic
        fun loadPinnedKeys(): ArrayList<ByteArray> {
            val host =
                URI(ServerConfig.baseUrl).host
            // Throws if the base URL's host has no entry, so a missing pin set fails loudly
            // instead of yielding an empty list.
            val pins = ServerConfig.pinsByHost.getValue(host)
            return pins.mapTo(ArrayList(pins.size)) {
                // Pins are stored as URL-safe Base64 with no padding or line breaks.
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
                // All fields other than clockRunning must already be equal, and no fade may be
                // running. Only then is the existing instance reused, still holding its own
                // clockRunning value.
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
        // The prompt flag, the reload and the stored marker all change under one lock, so
        // concurrent dismissals do not interleave.
        backupMutex.withLock {
            state.update { it.copy(showGoogleBackupPrompt = false) }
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
        // Reads the volatile field once so every call below uses the same client instance.
        val client = client ?: return
        val groupId = group.groupId ?: return
        if (leave) {
            val displayName = appStore.state.value.displayName
            val text = context.getString(R.string.ui_left, displayName ?: "", group.name)
            val messageId = postGroupNotice(groupId, text, emptyList(), listOf(group.name))
            // Gives the notice up to 60 polls of 500 ms to leave the outbox before the group is left.
            repeat(60) {
                // The loop never breaks early, so the total wait is at most 60 × 500 ms = 30 s.
                // Once the notice leaves the outbox, the remaining checks return without delay.
                if (outbox.isPending(messageId)) {
                    delay(500L)
                }
            }
        }
        val events: List<YoEvent> =
            when {
                // Only one operation runs per call, with leave first, then rename, then add, then
                // remove.
                leave -> client.leaveGroup(groupId)
                newName != null -> client.renameGroup(groupId, TextLimits.truncate(32, newName.trim()))
                added.isNotEmpty() -> client.addToGroup(groupId, added)
                else -> client.removeFromGroup(groupId, removed)
            }
        applyEvents(events, client, null)
        // If the client was replaced while the calls above suspended, the follow-up sync and
        // notices are skipped rather than run against the old client.
        if (client !== this.client) return
        syncLists()
        if (newName != null) {
            val displayName = appStore.state.value.displayName
            val text = context.getString(R.string.ui_renamed_the_group_to, displayName ?: "", newName)
            postGroupNotice(groupId, text, emptyList(), listOf(newName))
            return
        }
        // Leaving posts no member notices; the farewell notice was sent before the group was left.
        if (leave) return
        for (memberId in added + removed) {
            val member = appStore.state.value.friends.firstOrNull { it.id == memberId }
            // Members not found among friends still get a notice, under a placeholder name.
            val memberName = member?.name ?: context.getString(R.string.group_unknown_member)
            // A member who appears in both lists gets the "added" message.
            val message = if (added.contains(memberId)) R.string.member_added else R.string.member_removed
            val displayName = appStore.state.value.displayName ?: ""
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
        closeMenus()
        navigate { ListScreen(friend, label, kind) }
    }

    /** Writes the client's storage; failures other than a replaced client are only reported. */
    fun persistStorage(client: YoClient) {
        try {
            client.writeStorage()
        } catch (e: Exception) {
            // A replaced client is rethrown so callers can stop. Every other failure is only
            // reported.
            if (e is YoException.Replaced) {
                throw e
            }
            ErrorReporter.report(e) { "writeStorage failed (generation $clientGeneration)" }
        }
    }
}
