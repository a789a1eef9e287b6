/*
 * Runs two account-recovery network calls and hands their outcomes to callbacks on the main
 * thread. Group creation turns any ordinary failure into a false result after reporting it to
 * ProblemTracker, and passes that result to ResultWrapper. The help request is sent only when the
 * device is online. A support thread is then looked up and passed to ShareCoroutine, and
 * ErrorReporterAction runs in a finally block.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import uniffi.yo.YoException
import uniffi.yo.helpSend
import uniffi.yo.helpThread

suspend fun AccountRecovery.createGroupSafely(
    name: String,
    pubKeyHexes: List<String>,
    onResult: ClickHandler,
    isSending: MutableState<Boolean>,
    groupError: MutableState<Boolean>,
) {
    val success =
        try {
            createGroup(name, pubKeyHexes)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: YoException.Replaced) {
            throw e
        } catch (e: Exception) {
            ProblemTracker.reportException(e, null)
            false
        }
    withContext(Dispatchers.Main.immediate) { ResultWrapper(success, onResult, isSending, groupError, null).invoke() }
}

suspend fun AccountRecovery.sendHelpRequest(
    text: String,
    message: MutableState<Boolean>,
    thread: MutableState<Boolean>,
    enabled: MutableState<Boolean>,
) {
    try {
        val context = context
        val c = serverConfig
        if (!NetworkState.isOffline(context)) {
            // The text is trimmed and capped at 2000 characters before sending.
            helpSend(c, DeviceIdentity.INSTANCE.id(context), text.trim().take(2000), "1.0.0-RC46")
        }

        val installId = DeviceIdentity.INSTANCE.installId(context)
        // Without an install id, helpThread is skipped and supportThread stays null.
        val supportThread = installId?.let { helpThread(c, it) }
        withContext(Dispatchers.Main) { ShareCoroutine(supportThread, message, thread, null, 3).invokeSuspend(Unit) }
    } finally {
        // Runs on the main thread whether the request succeeded or failed.
        withContext(Dispatchers.Main) { ErrorReporterAction(enabled, null).invoke() }
    }
}
