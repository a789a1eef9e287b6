/* Stands for CameraX video's Recorder internals (not served): EncodedChunk = EncodedData. */
package unnamed

import android.media.MediaCodec
import java.nio.ByteBuffer

interface EncodedChunk : AutoCloseable {
    fun bufferInfo(): MediaCodec.BufferInfo

    fun byteBuffer(): ByteBuffer

    override fun close()
}
