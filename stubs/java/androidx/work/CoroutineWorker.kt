/* Stands for androidx.work.CoroutineWorker (WorkManager, not served): work done in a suspending doWork, cancelled when stopped. */
package androidx.work

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import unnamed.WorkerBase

abstract class CoroutineWorker(context: Context, parameters: WorkerParameters) : WorkerBase(context, parameters) {
    @Volatile private var job: Job? = null

    abstract suspend fun doWork(): ListenableWorker.Result

    final override fun startWork(): ListenableWorker.Result = runBlocking(Dispatchers.Default) {
        job = coroutineContext[Job]
        doWork()
    }

    override fun onStopped() {
        job?.cancel()
    }
}
