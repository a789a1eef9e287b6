package unnamed

import java.io.File
import kotlin.coroutines.Continuation

/**
 * Settles a finished viewing (PlaybackRecovery, or a swipe down in VideoScrubCoroutine): the
 * video files written for it go, and the threads of what was shown are marked seen on the account's
 * other devices (a failure there is dropped), unless the client changed since [generation].
 * A viewing that ran to its end showed every item; a [dismissed] one only the [seen] items. The
 * rows then drop the media they no longer wait with.
 */
class ExitScrub(
    @JvmField val generation: Long,
    @JvmField val dismissed: Boolean,
    @JvmField val items: List<*>,
    @JvmField val seen: List<*>,
    @JvmField val files: List<*>,
    completion: Continuation<Any?>?,
) : suspend (AccountRecovery) -> Unit {
    override suspend fun invoke(owner: AccountRecovery) {
        files.forEach { (it as File).delete() }
        val client = owner.client
        if (client != null && owner.clientGeneration == generation) {
            val shown = (if (dismissed) seen else items).filterIsInstance<InboxItem>()
            // The account's thread ids: a group's without the "group:" its row key has (as YoNotifier.markRead).
            runCatching { client.markSeen(shown.map { it.target.removePrefix("group:") }.distinct()) }
        }
        owner.refreshContacts()
    }
}
