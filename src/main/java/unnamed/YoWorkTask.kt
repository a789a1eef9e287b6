/*
 * The body of the background sync worker: syncs the account held by the application, with YoWork's
 * backoff. A replaced session is not worth another run; any other failure asks WorkManager to retry.
 */
package unnamed

import androidx.work.ListenableWorker.Result
import app.jalvero.android.YoWork
import java.util.concurrent.CancellationException
import uniffi.yo.YoException

internal class YoWorkTask(private val work: YoWork) {
    suspend operator fun invoke(): Result =
        try {
            work.retryWithBackoff(ThemeHolder.get(work.applicationContext))
            Result.success()
        } catch (error: CancellationException) {
            throw error
        } catch (error: YoException.Replaced) {
            Result.failure()
        } catch (error: Exception) {
            Result.retry()
        }
}
