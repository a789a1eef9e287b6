/*
 * Stands for CameraX video's Recorder internals (not served) that the encoder callback reaches:
 * EncoderCallback (EncodedOutputCallback), EncodedData (EncodedChunk), the recorder's audio state
 * (RecorderCore), the active recording's data filter, the Completer of CallbackToFutureAdapter
 * (FutureCompleter, CompleterCapture, FutureAdapter), and the muxer's track and metadata values.
 */
package unnamed

import android.media.MediaCodec
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference

class OutputConfigInfo

class EncodeError(@JvmField val code: Int, @JvmField val message: String?, @JvmField val cause: Throwable?)

fun interface ErrorConsumer {
    fun accept(error: EncodeError)
}

interface EncodedChunk : AutoCloseable {
    fun bufferInfo(): MediaCodec.BufferInfo

    fun byteBuffer(): ByteBuffer

    override fun close()
}

interface EncodedOutputCallback {
    fun onEncodeStop()

    fun onOutputConfigUpdate(config: OutputConfigInfo)

    fun onEncodedData(data: EncodedChunk)

    fun onEncodeError(error: EncodeError)
}

/** Sets the value of the future it belongs to, once. */
class FutureCompleter {
    @JvmField val future = CompletableFuture<Any?>()

    fun complete(value: Any?): Boolean = future.complete(value)
}

/** Takes the completer handed to it (kind 0: into reference). */
class CompleterCapture(@JvmField val kind: Byte) {
    @JvmField var reference: AtomicReference<FutureCompleter>? = null

    fun attach(completer: FutureCompleter) {
        reference!!.set(completer)
    }
}

object FutureAdapter {
    /** A future whose completer goes to the capture first. */
    @JvmStatic
    fun capture(capture: CompleterCapture): CompletableFuture<Any?> {
        val completer = FutureCompleter()
        capture.attach(completer)
        return completer.future
    }
}

/** An encoded buffer copied out of the codec, completed once written. */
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

fun interface DataFilter {
    fun allow(data: EncodedChunk, isVideo: Boolean): Boolean
}

class ActiveRecording(@JvmField val dataFilter: DataFilter)

/** The recorder's audio side: its track once the muxer has one, and audio cached until then. */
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

interface TrackExporter

class TrackState(@JvmField val expectedCount: Int, @JvmField val entries: List<Any?>)

interface MetadataItem

class OrientationMetadata(@JvmField val degrees: Int) : MetadataItem

class LocationMetadata(@JvmField val latitude: Float, @JvmField val longitude: Float) : MetadataItem

class TimestampMetadata : MetadataItem {
    @JvmField var creationTime = 0L
    @JvmField var modificationTime = 0L
    @JvmField var timescale = 0L
}

class KeyValueMetadata(@JvmField val key: String, @JvmField val value: ByteArray) : MetadataItem {
    override fun equals(other: Any?): Boolean =
        other is KeyValueMetadata && key == other.key && value.contentEquals(other.value)

    override fun hashCode(): Int = key.hashCode() * 31 + value.contentHashCode()
}

object Throwing {
    @JvmStatic
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)

    @JvmStatic
    fun failed(message: String): Nothing = throw IllegalStateException(message)
}
