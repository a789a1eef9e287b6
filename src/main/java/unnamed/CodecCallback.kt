/*
 * heifwriter's class as HeifEncoderPool fills it in: CodecCallback. The codec's events, on the encoder's
 * handler.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat

class CodecCallback(@JvmField val encoder: ImageEncoder) : MediaCodec.Callback() {
    /**
     * Nothing is queued from here, and available input buffers are left untouched.
     */
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {}

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        val buffer = codec.getOutputBuffer(index)
        // Empty and codec-config buffers are skipped. Any other buffer is narrowed to its payload:
        // an offset of 16 and a size of 4096 give position 16 and limit 4112.
        if (buffer != null && info.size > 0 && (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            buffer.position(info.offset)
            buffer.limit(info.offset + info.size)
            encoder.callback?.onTile(buffer, info)
        }
        // The buffer is released after onTile returns, so onTile must finish with it first. End of
        // stream then reports onDone(null).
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
