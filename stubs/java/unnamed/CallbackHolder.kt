/*
 * Stands for CameraX core internals (not served): CallbackHolder = a callback holder. Multi-purpose callback holder; kind 27
 * keeps an edge's output once its future completes.
 */
package unnamed

import android.util.Log

class CallbackHolder(@JvmField val kind: Byte) {
    @JvmField var owner: Any? = null
    @JvmField var edge: StreamEdge? = null
    @JvmField var callback: Any? = null

    fun onResult(result: Any?, error: Throwable?) {
        if (error != null) {
            Log.e("SurfaceProcessorNode", "Failed to get the surface output", error)
        } else {
            edge?.output = result
        }
    }
}
