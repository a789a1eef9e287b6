package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/** Shows [message] as the controller's notice (ShareIntentViewModel.showMessage); clearNotice hides it. */
class ShowMessage(
    private val message: String,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        (receiver as AccountRecovery).stateFlow.update { it.copy(banner = message) }
    }
}
