/* Stands for Media3's subtitle parsing (not served): SubtitleCue = Cue. */
package unnamed

import android.graphics.Bitmap

class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
)
