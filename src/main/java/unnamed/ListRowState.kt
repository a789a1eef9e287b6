package unnamed

import uniffi.yo.ListKind
import uniffi.yo.ListLine
import uniffi.yo.ListRow

/**
 * Who a home-list row is for (YoListKt.renderYoRow reads it); [language] is the bot flag listBarTitle takes;
 * [highlighted]: the row whose delete waits out its undo (drawn in its own layer).
 */
data class ContactEntry(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val nickname: String?,
    @JvmField val language: Boolean,
    @JvmField val requestPending: Boolean,
    @JvmField val highlighted: Boolean,
)

/** A send being put together on a row (the camera's photos or videos): its kind and how many. */
data class ListDraft(@JvmField val kind: ListKind, @JvmField val count: Long)

/**
 * One row of the home list as renderYoRow draws it: the contact, the native list's row for it
 * (null until the list has one), what its second line shows and the senders of its arrivals.
 */
data class ListRowState(
    @JvmField val contact: ContactEntry,
    @JvmField val row: ListRow?,
    @JvmField val line: ListLine,
    @JvmField val incoming: List<Any?>,
    @JvmField val recording: Boolean,
    @JvmField val composing: Boolean,
    @JvmField val words: List<Any?>,
    @JvmField val draft: ListDraft?,
    @JvmField val showingSenders: Boolean,
    @JvmField val wordsStale: Boolean,
) {
    companion object {
        /**
     * The home list's rows: every friend that is not blocked, in the state's order, with its list row;
     * the list's locked row (YoList.recording / keepAlive) is the one being recorded to.
     */
        @JvmStatic
        fun rows(state: AppState): List<Pair<Friend, ListRowState>> = state.friends.filterNot { it.blocked }.map { friend ->
            val row = state.listRows[friend.key]
            val line = row?.line ?: ListLine.Title
            friend to ListRowState(
                ContactEntry(friend.key, friend.name, null, friend.bot, friend.request, friend.key == state.deletion?.id),
                row, line, row?.senders ?: emptyList(), friend.key == state.lockedRow, false, emptyList(), null,
                line is ListLine.Senders, false,
            )
        }
    }
}
