/* Stands for Media3's subtitle parsing (not served): PgsSectionState = PgsParser.CueBuilder. */
package unnamed

class PgsSectionState {
    @JvmField val colors = IntArray(256)
    @JvmField val bitmapData = ParsableBytes()
    @JvmField var colorsSet = false
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField var bitmapX = 0
    @JvmField var bitmapY = 0
    @JvmField var bitmapWidth = 0
    @JvmField var bitmapHeight = 0
}
