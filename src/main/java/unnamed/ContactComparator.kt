package unnamed

/**
 * Orders of the app's lists: the default orders received items oldest first (MediaSyncManager's
 * unconsumed inbox); kind 16 orders friends (the account page's groups) by name, ignoring case.
 */
class ContactComparator(@JvmField val kind: Byte = 0) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        16 -> String.CASE_INSENSITIVE_ORDER.compare((a as Friend).getDisplayName(), (b as Friend).getDisplayName())
        else -> (a as InboxItem).at.compareTo((b as InboxItem).at)
    }
}
