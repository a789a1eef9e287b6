/* Stands for camera2-pipe (not served): CapturedFrameData = FrameMetadata. */
package unnamed

import android.hardware.camera2.CaptureResult

class CapturedFrameData(@JvmField val captureResult: Readings) {
    interface Readings {
        fun <T> get(key: CaptureResult.Key<T>): T?
    }
}
