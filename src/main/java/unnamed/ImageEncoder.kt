/* heifwriter's HeifEncoder as HeifEncoderPool fills it in: draws a bitmap tile by tile through EGL onto the codec's input surface. */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class ImageEncoder {
    @JvmField var pendingInputs: ArrayList<Any?>? = null
    @JvmField var pendingOutputs: ArrayList<Any?>? = null
    @JvmField var freeInputs: ArrayList<Any?>? = null
    @JvmField var transform: FloatArray? = null
    @JvmField var stopped: AtomicBoolean? = null
    @JvmField var format: String = ""
    @JvmField var codec: MediaCodec? = null
    @JvmField var status = 0
    @JvmField var callback: Callback? = null
    @JvmField var handler: Handler? = null
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var tiled = false
    @JvmField var tileWidth = 0
    @JvmField var tileHeight = 0
    @JvmField var gridRows = 0
    @JvmField var gridCols = 0
    @JvmField var tileCount = 0
    @JvmField var tileRect: Rect? = null
    @JvmField var scratchRect: Rect? = null
    @JvmField var inputState: InputState? = null
    @JvmField var eglManager: AppDiagnosticsManager? = null
    @JvmField var textureDrawer: TextureDrawer? = null
    @JvmField var textureId = 0
    @JvmField var framesDrawn = 0L

    /** Draws the bitmap onto the input surface, one frame for each tile of the grid. */
    fun addBitmap(bitmap: Bitmap) {
        val egl = eglManager!!
        // The EGL context must be current on this thread before any GL call below; the finally
        // block releases it even when a draw throws.
        egl.makeCurrent()
        try {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            // The whole bitmap is uploaded once into textureId; each tile below then draws a
            // region of that same texture.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            val drawer = textureDrawer!!
            drawer.width = bitmap.width
            drawer.height = bitmap.height
            val region = scratchRect!!
            for (row in 0 until gridRows) {
                for (col in 0 until gridCols) {
                    region.set(col * tileWidth, row * tileHeight, (col + 1) * tileWidth, (row + 1) * tileHeight)
                    // Edge tiles are clipped to the image: with width 1000, tileWidth 512 and two
                    // columns, the second column spans 512 to 1000.
                    region.intersect(0, 0, width, height)
                    drawer.draw(textureId, region)
                    val display = egl.first as EGLDisplay
                    val surface = egl.third as EGLSurface
                    // framesDrawn keeps counting across calls. When tileCount equals the tiles
                    // drawn per bitmap, each bitmap spans one second: with tileCount 4, its tiles
                    // get 0, 0.25, 0.5 and 0.75 s, and the next bitmap starts at 1 s.
                    EGLExt.eglPresentationTimeANDROID(display, surface, framesDrawn++ * 1_000_000_000L / tileCount)
                    // Swapping hands the drawn tile to the surface as one input frame.
                    EGL14.eglSwapBuffers(display, surface)
                }
            }
        } finally {
            egl.makeNothingCurrent()
        }
    }

    fun endInput() {
        // getAndSet lets the end of stream be signalled only once; when stopped is null, nothing
        // is signalled.
        if (stopped?.getAndSet(true) == false) codec?.signalEndOfInputStream()
    }

    fun release() {
        codec?.let {
            it.stop()
            it.release()
        }
        // Nulling the fields makes a second release skip the codec and EGL teardown.
        codec = null
        eglManager?.release()
        eglManager = null
    }

    companion object {
        /** Tile limits, width alignment and bitrate scale, set by the writer before use. */
        @JvmField var MAX_TILE_WIDTH = 0
        @JvmField var MAX_TILE_HEIGHT = 0
        @JvmField var TILE_ALIGNMENT = 0
        @JvmField var BITRATE_SCALE = 0.0
    }
}
