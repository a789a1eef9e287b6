/*
 * Stands for CameraX video's Recorder internals (not served): CopiedEncodedData = BufferCopiedEncodedData. An encoded buffer copied out
 * of the codec, completed once written.
 */
package unnamed

import android.media.MediaCodec
import java.nio.ByteBuffer

class CopiedEncodedData : EncodedChunk {
    lateinit var info: MediaCodec.BufferInfo
    lateinit var buffer: ByteBuffer
    lateinit var completer: FutureCompleter

    override fun bufferInfo(): MediaCodec.BufferInfo = info

    override fun byteBuffer(): ByteBuffer = buffer

    override fun close() {
        completer.complete(null)
    }
}
