/*
 * Stands for Media3's subtitle parsing (not served): ParsableBytes = ParsableByteArray. A byte array read from a position up to a
 * limit, big-endian.
 */
package unnamed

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
