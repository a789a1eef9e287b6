package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Opens a yo: link (ShareIntentViewModel.handleIntent). yo://camera only opens the camera, which
 * handleIntent does itself; any other link names a user (yo://NAME or yo:NAME), who is looked up
 * and shown as an invitation card.
 */
class HandleDeepLink(
    private val link: String,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        val controller = receiver as AccountRecovery
        val uri = Uri.parse(link)
        if (!uri.scheme.equals("yo", ignoreCase = true)) return
        val name = (uri.host ?: uri.schemeSpecificPart.trimStart('/').substringBefore('/')).trim()
        if (name.isEmpty() || name.equals("camera", ignoreCase = true)) return
        controller.stateFlow.update { it.copy(pendingInvite = name) }
        controller.lookupUser()
    }
}
