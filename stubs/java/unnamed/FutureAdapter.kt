/* Stands for CameraX video's Recorder internals (not served): FutureAdapter = CallbackToFutureAdapter. */
package unnamed

import java.util.concurrent.CompletableFuture

object FutureAdapter {
    /** A future whose completer goes to the capture first. */
    @JvmStatic
    fun capture(capture: CompleterCapture): CompletableFuture<Any?> {
        val completer = FutureCompleter()
        capture.attach(completer)
        return completer.future
    }
}
