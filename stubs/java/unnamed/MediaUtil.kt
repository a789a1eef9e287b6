/* Stands for Media3's subtitle parsing (not served): MediaUtil = Util (constrainValue, inflate) and SparseArray contains. */
package unnamed

import android.util.SparseArray
import java.util.zip.DataFormatException
import java.util.zip.Inflater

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
