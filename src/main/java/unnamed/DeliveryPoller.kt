/*
 * Extension functions on AccountRecovery retry work with doubling delays: polling deliveries until
 * nothing waits, reconnecting while an update is in progress, and resending after approving a
 * request.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import uniffi.yo.ProductProblem
import uniffi.yo.YoClient

/**
 * Runs until the receiver swaps clients, pauses, or waiting() returns zero; the delay goes 1s, 2s,
 * 4s, 8s, 16s, then stays at 30s.
 */
suspend fun AccountRecovery.pollDeliveries(client: YoClient) {
    var delayMillis = 1_000L
    while (client === this.client && !paused) {
        try {
            // WAITING is cleared once no unheld items remain, even if held items still keep the
            // loop going.
            if (client.waitingUnheld() == 0u) {
                ProblemTracker.clearProblem(ProductProblem.WAITING)
            }
            if (client.waiting() == 0u)
                return
            val events = client.deliver()
            processEvents(events, client, null)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; other exceptions are dropped and
            // retried after the delay.
            throw e
        } catch (e: Exception) {}
        delay(delayMillis)
        delayMillis = (delayMillis * 2).coerceAtMost(30_000L)
    }
}

suspend fun AccountRecovery.keepConnecting(scope: CoroutineScope) {
    var delayMillis = 2_000L
    while (scope.isActive && running && viewModel.state.value.updating) {
        try {
            startConnection()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure is only recorded in state; the loop keeps retrying.
            stateFlow.update { it.copy(error = ErrorFormatter.format(context, e)) }
        }
        if (viewModel.state.value.updating) {
            delay(delayMillis)
            // Delay goes 2s, 4s, …, 32s, then stays at 60s.
            delayMillis = (delayMillis * 2).coerceAtMost(60_000L)
        } else return
    }
}

suspend fun AccountRecovery.resendAfterApproval(request: Friend) {
    // Taken before the suspending call so a client swap during it can be detected.
    val generation = clientGeneration
    respondToRequest(request, true)
    // Skip the resend if the client was replaced while responding
    if (clientGeneration == generation)
        sendYo(request.copy(color = 0))
}
