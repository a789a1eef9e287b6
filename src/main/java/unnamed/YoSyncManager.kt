/*
 * Keeps the account state in a mutex-guarded MutableStateFlow and carries user actions through to
 * the YoClient and persistent storage. updateRequestsOpen and backupToGoogle change that state
 * under the mutex and then persist it. applyGroupChange posts a local notice when leaving, then
 * runs one group operation on the client and feeds the returned events into processEvents. It then
 * resyncs contacts and groups and posts a notice for each change. hasPendingSync and
 * getGroupMembers read from the secure store and the live client.
 */
package unnamed

import android.content.Context
import app.jalvero.android.floss.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.YoClient

// Account-state updates, the Google backup flag, group membership and rename changes, and group
// lookups of YoSyncManager. Members used here and declared elsewhere in the class:
//   suspend fun renderGroupImage(groupId: String, text: String, list: List<String>, list1: List<String>): String
//   suspend fun processEvents(events: List<YoEvent>, client: YoClient, ...)
//   suspend fun persistState()
//   suspend fun syncContactsAndGroups()
class YoSyncManager(
    private val context: Context,
    private val secureStore: KeyValueStore,
    private val eventStore: MemberChecker,
    private val crashState: Clock,
    private val scope: CoroutineDispatcherHolder,
) {
    @Volatile
    private var active: Boolean = false

    lateinit var appSessionLock: SessionLock
    lateinit var eventSink: GroupRepository
    lateinit var syncJob: GroupStore

    private val mutex = Mutex()
    private val _state = MutableStateFlow(AccountState())
    private lateinit var stateHolder: ProfileHolder

    /**
     * Volatile so that readers on any thread see a swap; applyGroupChange compares it by identity
     * to notice that it was replaced.
     */
    @Volatile
    private var client: YoClient? = null
    private var username: String? = null

    @Volatile
    private var isStopped = false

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
}
