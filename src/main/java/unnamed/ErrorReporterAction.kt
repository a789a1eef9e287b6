package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * sendHelpRequest's last step, on the main thread, whether the send worked or not: the Contact Us
 * field its caller disabled (ContactPickerArgs' flagEnabled) is enabled again.
 */
class ErrorReporterAction(
    private val enabled: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    operator fun invoke() {
        enabled.value = true
    }
}
