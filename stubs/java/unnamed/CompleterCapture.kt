/*
 * Stands for CameraX video's Recorder internals (not served): CompleterCapture = a CallbackToFutureAdapter.Resolver. Takes the completer handed to
 * it (kind 0: into reference).
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class CompleterCapture(@JvmField val kind: Byte) {
    @JvmField var reference: AtomicReference<FutureCompleter>? = null

    fun attach(completer: FutureCompleter) {
        reference!!.set(completer)
    }
}
