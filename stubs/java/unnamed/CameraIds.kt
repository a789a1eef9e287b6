/* Stands for camera2-pipe (not served): CameraIds = CameraId. A checked camera id. */
package unnamed

class CameraIds private constructor(@JvmField val value: String) {
    companion object {
        @JvmStatic
        fun of(value: String): CameraIds {
            require(value.isNotEmpty()) { "CameraId cannot be empty" }
            return CameraIds(value)
        }
    }
}
