/*
 * heifwriter's HeifWriter (HeifEncoder), its encoder (ImageEncoder) with the codec callback and
 * input timing (CodecCallback, InputState), and the callback that muxes the encoded tiles (Callback):
 * the classes HeifEncoderPool.createEncoder fills in and PrepareHeicCoroutine drives. A bitmap is
 * drawn tile by tile through EGL onto the codec's input surface; each encoded tile is written to
 * the muxer, which is stopped once the codec signals the end of the stream.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Handler
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

class HeifEncoder : AutoCloseable {
    @JvmField var callback: Callback? = null
    @JvmField var released: AtomicBoolean? = null
    @JvmField var pending: ArrayList<Any?>? = null
    /** The input mode: 2 takes bitmaps. */
    @JvmField var mode: Byte = 0
    @JvmField var ready = false
    @JvmField var started = false
    @JvmField var handler: Handler? = null
    @JvmField var imageEncoder: ImageEncoder? = null
    @JvmField var phase = 0
    @JvmField var muxer: MediaMuxer? = null
    @JvmField var trackIndex = -1
    @JvmField var failure: Throwable? = null
    @JvmField val finished = CountDownLatch(1)

    fun checkStarted(expected: Boolean) {
        check(started == expected) { if (expected) "Not started" else "Already started" }
    }

    /** Ends the input and waits (0: without limit) until the image is written. */
    @JvmOverloads
    fun stop(timeoutMs: Long = 0) {
        checkStarted(true)
        synchronized(this) { imageEncoder?.endInput() }
        if (timeoutMs > 0) {
            if (!finished.await(timeoutMs, TimeUnit.MILLISECONDS)) throw TimeoutException("timed out waiting for the image")
        } else {
            finished.await()
        }
        failure?.let { throw IllegalStateException("HEIF encoding failed", it) }
    }

    override fun close() {
        if (released?.getAndSet(true) == true) return
        synchronized(this) {
            imageEncoder?.release()
            imageEncoder = null
        }
        muxer?.let { if (phase == 2) it.stop() }
        muxer?.release()
        muxer = null
        handler?.looper?.quitSafely()
    }

    internal fun onFormat(format: MediaFormat) {
        val muxer = muxer ?: return
        trackIndex = muxer.addTrack(format)
        muxer.start()
        phase = 2
    }

    internal fun onTile(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        if (phase == 2) muxer?.writeSampleData(trackIndex, buffer, info)
    }

    internal fun onDone(error: Throwable?) {
        failure = error
        finished.countDown()
    }
}

/** Hands the encoder's events to the writer it belongs to (none for the writer's own slot). */
class Callback {
    @JvmField var encoder: HeifEncoder? = null

    fun onFormat(format: MediaFormat) {
        encoder?.onFormat(format)
    }

    fun onTile(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        encoder?.onTile(buffer, info)
    }

    fun onDone(error: Throwable?) {
        encoder?.onDone(error)
    }
}

class InputState {
    @JvmField var encoder: ImageEncoder? = null
    @JvmField var startUs = -1L
    @JvmField var endUs = -1L
    @JvmField var minUs = -1L
    @JvmField var maxUs = -1L
    @JvmField var deadlineUs = -1L
    @JvmField var ready = false
}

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
        egl.makeCurrent()
        try {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            val drawer = textureDrawer!!
            drawer.width = bitmap.width
            drawer.height = bitmap.height
            val region = scratchRect!!
            for (row in 0 until gridRows) {
                for (col in 0 until gridCols) {
                    region.set(col * tileWidth, row * tileHeight, (col + 1) * tileWidth, (row + 1) * tileHeight)
                    region.intersect(0, 0, width, height)
                    drawer.draw(textureId, region)
                    val display = egl.first as EGLDisplay
                    val surface = egl.third as EGLSurface
                    EGLExt.eglPresentationTimeANDROID(display, surface, framesDrawn++ * 1_000_000_000L / tileCount)
                    EGL14.eglSwapBuffers(display, surface)
                }
            }
        } finally {
            egl.makeNothingCurrent()
        }
    }

    fun endInput() {
        if (stopped?.getAndSet(true) == false) codec?.signalEndOfInputStream()
    }

    fun release() {
        codec?.let {
            it.stop()
            it.release()
        }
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

/** The codec's events, on the encoder's handler. */
class CodecCallback(@JvmField val encoder: ImageEncoder) : MediaCodec.Callback() {
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {}

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        val buffer = codec.getOutputBuffer(index)
        if (buffer != null && info.size > 0 && (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            buffer.position(info.offset)
            buffer.limit(info.offset + info.size)
            encoder.callback?.onTile(buffer, info)
        }
        codec.releaseOutputBuffer(index, false)
        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) encoder.callback?.onDone(null)
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        encoder.callback?.onDone(e)
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        encoder.callback?.onFormat(format)
    }
}
