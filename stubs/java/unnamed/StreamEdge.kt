/*
 * Stands for CameraX core internals (not served): StreamEdge = SurfaceEdge. A stream between nodes; its output surface
 * arrives through createOutputFuture.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import java.util.concurrent.CompletableFuture

class StreamEdge(
    @JvmField val targets: Int,
    @JvmField val format: Int,
    @JvmField val streamSpec: StreamSettings,
    @JvmField val sensorToBufferTransform: Matrix,
    @JvmField val hasCameraTransform: Boolean,
    @JvmField val cropRect: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val targetRotation: Int,
    @JvmField val mirroring: Boolean,
) {
    @JvmField val invalidationListeners: MutableList<Runnable> = ArrayList()
    @JvmField var output: Any? = null

    fun addOnInvalidatedListener(listener: Runnable) {
        invalidationListeners.add(listener)
    }

    fun invalidate() {
        for (listener in ArrayList(invalidationListeners)) listener.run()
    }

    /**
     * This stub gives a list of this edge, the camera and the flag, where CameraX's SurfaceEdge
     * builds a SurfaceRequest.
     */
    fun createSurfaceRequest(camera: CameraUnit?, isPrimary: Boolean): Any =
        listOf(this, camera, isPrimary)

    fun createOutputFuture(format: Int, info: CameraInputInfo, unused: Any?): CompletableFuture<Any?> =
        CompletableFuture.completedFuture(listOf(this, format, info))

    fun close() {
        output = null
    }
}
