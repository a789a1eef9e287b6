/* Stands for camera2-pipe (not served): CameraDevices = CameraDevices. */
package unnamed

fun interface CameraDevices {
    fun metadataFor(cameraId: String): Any?
}
