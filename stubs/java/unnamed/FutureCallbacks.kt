/* Stands for CameraX core internals (not served): FutureCallbacks = Futures.addCallback. */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

object FutureCallbacks {
    @JvmStatic
    fun add(future: CompletableFuture<*>, callback: CallbackHolder, executor: Executor) {
        future.whenCompleteAsync({ result, error -> callback.onResult(result, error) }, executor)
    }
}
