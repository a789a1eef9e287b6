/*
 * Stands for Media3's subtitle pieces (not served): SubtitleParser (CueParser), its options and
 * output, ParsableByteArray (ParsableBytes), Cue and its builder, CuesWithTiming (TimedCues), and the
 * PGS decoder's section state, with the Util helpers the parser calls (MediaUtil).
 */
package unnamed

import android.graphics.Bitmap
import android.util.SparseArray
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class ParseOptions

fun interface CueConsumer {
    fun accept(cues: TimedCues)
}

interface CueParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueConsumer)
}

class TimedCues(@JvmField val cues: List<SubtitleCue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)

class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
)

class SubtitleCueBuilder {
    @JvmField var text: CharSequence? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var line = -3.4028235E38f
    @JvmField var lineType = Int.MIN_VALUE
    @JvmField var lineAnchor = Int.MIN_VALUE
    @JvmField var position = -3.4028235E38f
    @JvmField var positionAnchor = Int.MIN_VALUE
    @JvmField var size = -3.4028235E38f
    @JvmField var bitmapHeight = -3.4028235E38f

    fun build(): SubtitleCue =
        SubtitleCue(text, bitmap, line, lineType, lineAnchor, position, positionAnchor, size, bitmapHeight)
}

/** A byte array read from a position up to a limit, big-endian. */
class ParsableBytes(@JvmField var data: ByteArray = ByteArray(0)) {
    @JvmField var position = 0
    @JvmField var limit = data.size

    fun resetData(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    /** Keeps the array if it is large enough, else grows it; position goes back to 0. */
    fun resetLimit(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt24(): Int = (readUnsignedShort() shl 8) or readUnsignedByte()

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}

class PgsSectionState {
    @JvmField val colors = IntArray(256)
    @JvmField val bitmapData = ParsableBytes()
    @JvmField var colorsSet = false
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField var bitmapX = 0
    @JvmField var bitmapY = 0
    @JvmField var bitmapWidth = 0
    @JvmField var bitmapHeight = 0
}

object MediaUtil {
    @JvmStatic
    fun constrain(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun contains(array: SparseArray<*>, key: Int): Boolean = array.indexOfKey(key) >= 0

    /** Inflates zlib data (first byte 0x78) into output; false when it is not compressed or is corrupt. */
    @JvmStatic
    fun inflate(input: ParsableBytes, output: ParsableBytes, inflater: Inflater): Boolean {
        if (input.bytesLeft() <= 0 || (input.data[input.position].toInt() and 0xff) != 0x78) return false
        if (output.data.size < input.bytesLeft()) output.data = ByteArray(input.bytesLeft() * 2)
        inflater.setInput(input.data, input.position, input.bytesLeft())
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(output.data, size, output.data.size - size)
                if (inflater.finished()) {
                    output.limit = size
                    output.position = 0
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == output.data.size) output.data = output.data.copyOf(size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}
