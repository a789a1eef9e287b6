/*
 * Runs background work under WorkManager and retries account recovery sync with a time limit.
 * doWork switches to the shared dispatcher and delegates to YoWorkTask, passing this worker.
 * retryWithBackoff walks backoffDelays, bounded by a one-minute elapsed-realtime deadline.
 */
package app.jalvero.android

import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import uniffi.yo.YoException
import unnamed.AccountRecovery
import unnamed.DispatcherHolder
import unnamed.YoWorkTask

internal class YoWork(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result = withContext(DispatcherHolder.dispatcher) { YoWorkTask(this@YoWork)() }

    // Retries with growing delays while the one-minute deadline allows, then makes a last attempt.
    internal suspend fun retryWithBackoff(recovery: AccountRecovery) {
        // elapsedRealtime is monotonic, so wall-clock changes can't stretch or shrink the
        // deadline.
        val deadline = SystemClock.elapsedRealtime() + 60_000L
        for (delayMillis in backoffDelays) {
            try {
                recovery.syncWithFallback()
                return
            } catch (error: Exception) {
                // Cancellation and Replaced errors propagate at once without a retry.
                if (error is CancellationException || error is YoException.Replaced) throw error
                // For example, if attempts took 10 s in total, the elapsed time is 39 s after the
                // fourth wait. Adding 25 s gives 64 s, which is past the deadline, so the error is
                // rethrown.
                if (SystemClock.elapsedRealtime() + delayMillis > deadline) throw error
                delay(delayMillis)
            }
        }
        // Reached only after all five waits; any error from this final attempt propagates.
        recovery.syncWithFallback()
    }

    companion object {
        @JvmField
        val backoffDelays = listOf(2_000L, 4_000L, 8_000L, 15_000L, 25_000L)
    }
}
