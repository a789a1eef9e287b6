/*
 * heifwriter's class as HeifEncoderPool fills it in: Callback. Hands the encoder's events to the writer it
 * belongs to (none for the writer's own slot).
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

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
