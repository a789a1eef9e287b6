/* Stands for Media3's subtitle parsing (not served): SubtitleCueBuilder = Cue.Builder. */
package unnamed

import android.graphics.Bitmap

class SubtitleCueBuilder {
    @JvmField var text: CharSequence? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var line = -3.4028235E38f
    @JvmField var lineType = Int.MIN_VALUE
    @JvmField var lineAnchor = Int.MIN_VALUE
    @JvmField var position = -3.4028235E38f
    @JvmField var positionAnchor = Int.MIN_VALUE
    @JvmField var size = -3.4028235E38f
    @JvmField var bitmapHeight = -3.4028235E38f

    /**
     * This stub builds a cue with both or neither of text and bitmap, unlike Media3, which throws.
     */
    fun build(): SubtitleCue =
        SubtitleCue(text, bitmap, line, lineType, lineAnchor, position, positionAnchor, size, bitmapHeight)
}
