/*
 * Stands for CameraX video's Recorder internals (not served): FutureCompleter = CallbackToFutureAdapter.Completer. Sets the value of the future
 * it belongs to, once.
 */
package unnamed

import java.util.concurrent.CompletableFuture

class FutureCompleter {
    @JvmField val future = CompletableFuture<Any?>()

    fun complete(value: Any?): Boolean = future.complete(value)
}
