/*
 * Stands for CameraX video's Recorder internals (not served): RecorderCore = Recorder's audio state. The recorder's audio side: its
 * track once the muxer has one, and audio cached until then.
 */
package unnamed

abstract class RecorderCore {
    @JvmField var audioOutputConfig: OutputConfigInfo? = null
    @JvmField var audioState = 0
    @JvmField var audioErrorCause: Throwable? = null
    @JvmField var audioTrackIndex: Int? = null
    @JvmField var videoTrackIndex: Int? = null
    @JvmField var stopping = false
    @JvmField val pendingAudio = PendingQueue()

    abstract fun startMuxer(recording: ActiveRecording)

    abstract fun writeAudioData(data: EncodedChunk, recording: ActiveRecording)

    class PendingQueue {
        @JvmField val items = ArrayDeque<CopiedEncodedData>()

        fun enqueue(data: CopiedEncodedData) {
            items.addLast(data)
        }
    }
}
