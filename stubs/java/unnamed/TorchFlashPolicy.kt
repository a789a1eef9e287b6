/* Stands for camera2-pipe (not served): TorchFlashPolicy = the torch-as-flash policy. */
package unnamed

interface TorchFlashPolicy {
    fun isFlashReliable(): Boolean

    suspend fun shouldUseTorchAsFlash(frames: FrameSource): Boolean
}
