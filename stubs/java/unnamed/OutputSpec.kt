/*
 * Stands for CameraX core internals (not served): OutputSpec = SurfaceProcessorNode.OutConfig. One output of the surface processor: where it
 * goes, its format, crop, rotation and mirroring.
 */
package unnamed

import android.graphics.Rect
import android.util.Size

class OutputSpec(
    @JvmField val targets: Int,
    @JvmField val format: Int,
    @JvmField val cropRect: Rect,
    @JvmField val size: Size,
    @JvmField val rotationDegrees: Int,
    @JvmField val mirroring: Boolean,
)
