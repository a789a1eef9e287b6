/*
 * Requests a link through the view model on the IO dispatcher, publishes an ExpiredState holding
 * the request text and deadline, then polls until a result arrives or ten minutes pass. A result
 * is stored and completes the link; reaching the deadline expires and posts the expired message.
 * Failures other than cancellation post a message and clear the state.
 */
package unnamed

import android.os.SystemClock
import app.jalvero.android.floss.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import uniffi.yo.YoException
import uniffi.yo.YoLinkRequest
import uniffi.yo.YoLinked

suspend fun yoLinkPollCoroutine(viewModel: PollViewModel) {
    try {
        val request: YoLinkRequest = withContext(Dispatchers.IO) { viewModel.requestLink() }
        // Polling for the link stops ten minutes after the request was made
        val deadline = SystemClock.elapsedRealtime() + 600_000L
        viewModel.setState(ExpiredState(request.text, deadline))

        // Network errors jump straight back here, so retries also stop once the deadline passes.
        while (SystemClock.elapsedRealtime() < deadline) {
            val result: YoLinked? = try {
                withContext(Dispatchers.IO) { viewModel.pollLink(request) }
            } catch (e: YoException.Network) {
                // Network failures are retried after a short pause
                delay(1000L)
                continue
            }
            if (result != null) {
                viewModel.linked = result
                viewModel.completeLink()
                return
            }
        }
        viewModel.expire()
        viewModel.message.value = viewModel.context.getString(R.string.md_expired)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Rethrows if the coroutine was cancelled meanwhile, so no message is posted after
        // cancellation.
        coroutineContext.ensureActive()
        val context = viewModel.context
        // A 404 before the ExpiredState was set disables link support, while a 404 during polling
        // only shows the expired message.
        val pending = viewModel.state.value is ExpiredState
        if (!pending && e is YoException.Refused && e.status.toInt() == 404) {
            viewModel.settings.linkSupported = false
        }
        val text = if (pending && e is YoException.Refused && e.status.toInt() == 404) {
            context.getString(R.string.md_expired)
        } else {
            errorMessage(context, e)
        }
        viewModel.message.value = text
        viewModel.setState(null)
    }
}
