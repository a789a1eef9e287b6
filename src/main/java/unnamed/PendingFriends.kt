package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Friends a widget has just sent a Yo to; the widgets show them as sent while they stay here.
 */
object PendingFriends {
    val friends = MutableStateFlow<Set<String>>(emptySet())
}
