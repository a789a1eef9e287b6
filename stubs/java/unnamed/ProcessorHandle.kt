/* Stands for CameraX core internals (not served): ProcessorHandle = SurfaceProcessorInternal. */
package unnamed

interface ProcessorHandle {
    fun onInputSurface(request: Any)

    fun release()
}
