/* Stands for CameraX video's Recorder internals (not served): EncodedOutputCallback = EncoderCallback. */
package unnamed

interface EncodedOutputCallback {
    fun onEncodeStop()

    fun onOutputConfigUpdate(config: OutputConfigInfo)

    fun onEncodedData(data: EncodedChunk)

    fun onEncodeError(error: EncodeError)
}
