package unnamed

import android.content.Context
import android.icu.text.ListFormatter
import android.media.AudioManager
import app.jalvero.android.floss.R
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.MessageKind
import uniffi.yo.ProductProblem
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoException
import uniffi.yo.YoList
import uniffi.yo.productWidgetEligible
import uniffi.yo.sendTarget

class AccountRecovery {
    @Volatile
    var isRunning = false
    lateinit var botBridge: BotBridge
    lateinit var context: Context
    lateinit var state: MutableStateFlow<UiState>
    lateinit var appModel: AppModel
    lateinit var storage: KeyValueStore
    var accountName: String? = null
    var lastSync = 0L

    @Volatile
    var client: YoClient? = null

    // One lock per send target, so sends to the same friend never overlap
    var sendLocks = LinkedHashMap<String, Mutex>()
    var cache = LinkedHashMap<String, Int>() // friend id -> attempt count
    var contactList: YoList? = null

    suspend fun sendYo(friend: Friend) {
        // The volatile field is read once so the whole call uses one client.
        val client = client ?: return
        if (friend.notOnYo) {
            setFriendStatus(friend, textFor(ProductText.NOT_ON_YO))
            return
        }
        val audioManager = context.getSystemService(AudioManager::class.java)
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
        // The name is trimmed and cut to 32 characters, and only the first 19 member ids are
        // passed.
        val group = client.createGroup(limitLength(32, name.trim()), memberIds.take(19))
        handleEvents(group.events, client, null)
        // handleEvents suspends; if the client changed meanwhile, the friend list and notice are
        // not touched.
        if (client != this.client) return
        reloadFriends()
        if (memberIds.isNotEmpty()) {
            val groupFriend = appModel.state.value.friends.firstOrNull { it.groupId == group.id }
            if (groupFriend != null) {
                launchTask(OpenGroupAction(groupFriend))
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
        val displayName = appModel.state.value.displayName
        var text = context.getString(R.string.ui_made, displayName ?: "", name.trim())
        if (listed.isNotEmpty()) {
            text = context.getString(R.string.with_members, text, ListFormatter.getInstance().format(listed))
        }
        addLocalNotice(group.id, text, names, listOf(name.trim()))
    }

    suspend fun send(friend: Friend, client: YoClient) {
        // The map is a plain LinkedHashMap, so lookup and insert are guarded together; every send
        // to one target gets the same Mutex.
        val mutex = synchronized(sendLocks) {
            sendLocks.getOrPut(friend.targetId()) { Mutex() }
        }
        mutex.withLock {
            // The client may have been replaced while this call waited for the lock, so a stale
            // client returns without sending.
            if (client != this.client) return
            try {
                traceMark("send.begin")
                val events = client.send(sendTarget(friend.targetId()), MessageKind.Yo)
                traceMark("send.end")
                val userId = friend.userId
                if (userId != null && client.requestHeld(userId)) {
                    dismissSending()
                    present(HeldRequestAction(friend))
                } else {
                    setFriendStatus(friend)
                }
                traceMark("sent.shown")
                traceEvent("sent")
                // Wrapped so a widget failure after a completed send does not fall into the catch
                // and mark the friend as not sent.
                runCatching { FriendWidget.refresh(context, friend.id) }
                if (client.waitingUnheld() > 0u) {
                    Problems.show(ProductProblem.WAITING, ::retryNow)
                }
                handleEvents(events, client, null)
                markSent(friend, true)
                refresh()
                // The flag is written on the first successful send, so the tip shows once.
                if (storage.read("first-yo") == null) {
                    storage.write("first-yo", byteArrayOf(1))
                    state.update { it.copy(showFirstYoTip = true) }
                }
                scheduleSync(client)
            } catch (e: Exception) {
                val text = when (e) {
                    is YoException.NotOnYo -> ProductText.NOT_ON_YO
                    is YoException.GroupEmpty -> ProductText.GROUP_EMPTY
                    is YoException.Unconfirmed -> ProductText.CONFIRM_NEW_KEY
                    is YoException.Blocked -> ProductText.BLOCKED
                    is YoException.Outdated -> ProductText.NEEDS_UPDATE
                    else -> null
                }
                setFriendStatus(friend, textFor(text ?: ProductText.NOT_SENT))
                // Replaced is rethrown after the status is set, so the caller sees it; every other
                // error is handled here.
                if (e is YoException.Replaced) {
                    throw e
                }
                // An empty group only records the friend for the UI and skips the problem banner,
                // retry and sync.
                if (e is YoException.GroupEmpty) {
                    state.update { it.copy(emptyGroup = friend) }
                    return
                }
                // Errors without a specific message count as failed attempts and get retried
                if (text == null) {
                    val key = friend.targetId()
                    synchronized(cache) {
                        cache[key] = (cache[key] ?: 0) + 1
                    }
                    publishFailures()
                    scheduleRetry(key)
                }
                val problem = Problems.problemFor(e)
                // A generic failure is shown as NOT_SENT.
                Problems.show(if (problem == ProductProblem.FAILED) ProductProblem.NOT_SENT else problem, ::retryNow)
                scheduleSync(client)
            }
        }
    }

    suspend fun deleteAccount() {
        val client = client ?: return
        client.deleteAccount()
        signOut()
    }

    suspend fun sendFromWidget(friendId: String, userId: String, toDefault: Boolean) {
        val client = client ?: return
        // A widget aimed at a specific friend only sends when its user id matches the signed-in
        // account; the default target skips this check.
        if (!toDefault && userId != client.userId()) return
        val value = appModel.state.value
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
        clearSelection()
        val client = client ?: return
        val groupId = friend.groupId
        if (groupId != null) {
            handleEvents(client.leaveGroup(groupId), client, null)
        }
        reloadFriends()
    }
}
