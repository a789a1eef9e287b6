package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * createGroupSafely's end, on the main thread: the sheet is no longer busy; a made group runs
 * [onResult], a failed one raises [groupError] (the sheet shows group_create_failure).
 */
class ResultWrapper(
    private val success: Boolean,
    private val onResult: ClickHandler,
    private val isSending: MutableState<Boolean>,
    private val groupError: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    operator fun invoke() {
        isSending.value = false
        if (success) {
            onResult.invoke()
        } else {
            groupError.value = true
        }
    }
}
