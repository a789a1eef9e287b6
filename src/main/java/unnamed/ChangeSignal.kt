package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Counts the changes to the friends' verification and contacts; followers collect [changes]. */
class ChangeSignal {
    val changes = MutableStateFlow(0L)

    fun notifyChanged() {
        changes.value += 1
    }
}
