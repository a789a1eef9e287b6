/* Stands for CameraX core internals (not served): CameraInputInfo = CameraInputInfo. */
package unnamed

import android.graphics.Rect
import android.util.Size

class CameraInputInfo(
    @JvmField val resolution: Size,
    @JvmField val cropRect: Rect,
    @JvmField val camera: CameraUnit?,
    @JvmField val rotationDegrees: Int,
    @JvmField val mirroring: Boolean,
) {
    companion object {
        @JvmStatic
        fun of(resolution: Size, cropRect: Rect, camera: CameraUnit?, rotationDegrees: Int, mirroring: Boolean) =
            CameraInputInfo(resolution, cropRect, camera, rotationDegrees, mirroring)
    }
}
