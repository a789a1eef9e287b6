/* heifwriter's HeifWriter as HeifEncoderPool fills it in and PrepareHeicCoroutine drives it: started once, bitmaps in, stop waits for the muxed image. */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

class HeifEncoder : AutoCloseable {
    @JvmField var callback: Callback? = null
    /**
     * The first close swaps in true and proceeds; later calls see true and return at once.
     */
    @JvmField var released: AtomicBoolean? = null
    @JvmField var pending: ArrayList<Any?>? = null
    /** The input mode: 2 takes bitmaps. */
    @JvmField var mode: Byte = 0
    @JvmField var ready = false
    @JvmField var started = false
    @JvmField var handler: Handler? = null
    @JvmField var imageEncoder: ImageEncoder? = null
    /**
     * Becomes 2 when onFormat has added the track and started the muxer.
     */
    @JvmField var phase = 0
    @JvmField var muxer: MediaMuxer? = null
    @JvmField var trackIndex = -1
    @JvmField var failure: Throwable? = null
    /**
     * Released once, by onDone; stop waits on it.
     */
    @JvmField val finished = CountDownLatch(1)

    fun checkStarted(expected: Boolean) {
        check(started == expected) { if (expected) "Not started" else "Already started" }
    }

    /** Ends the input and waits (0: without limit) until the image is written. */
    @JvmOverloads
    fun stop(timeoutMs: Long = 0) {
        checkStarted(true)
        // Holding the lock keeps endInput from overlapping close, which releases and clears
        // imageEncoder under the same lock.
        synchronized(this) { imageEncoder?.endInput() }
        if (timeoutMs > 0) {
            if (!finished.await(timeoutMs, TimeUnit.MILLISECONDS)) throw TimeoutException("timed out waiting for the image")
        } else {
            finished.await()
        }
        // An error handed to onDone surfaces only after the wait, wrapped in
        // IllegalStateException.
        failure?.let { throw IllegalStateException("HEIF encoding failed", it) }
    }

    override fun close() {
        if (released?.getAndSet(true) == true) return
        synchronized(this) {
            imageEncoder?.release()
            imageEncoder = null
        }
        // A muxer is stopped only when phase 2 shows it was started.
        muxer?.let { if (phase == 2) it.stop() }
        muxer?.release()
        muxer = null
        // quitSafely lets messages already due run before the handler's looper ends.
        handler?.looper?.quitSafely()
    }

    internal fun onFormat(format: MediaFormat) {
        val muxer = muxer ?: return
        trackIndex = muxer.addTrack(format)
        muxer.start()
        phase = 2
    }

    internal fun onTile(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        // Buffers arriving before onFormat are dropped, since no track exists yet.
        if (phase == 2) muxer?.writeSampleData(trackIndex, buffer, info)
    }

    internal fun onDone(error: Throwable?) {
        // The failure is stored before the count-down so a stop woken by it sees the error.
        failure = error
        finished.countDown()
    }
}
