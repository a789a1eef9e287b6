/*
 * Mirrors a native buffer as a JNA structure of capacity, length and data pointer, and wraps the
 * library calls that allocate and free it. Both alloc and free pass a status slot from
 * UniffiRustCallStatusBuffer to the native call, then throw the CallSupport status error if it
 * reports failure. The asByteBuffer method reads the filled bytes back in big-endian order.
 */
package uniffi.yo

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder
import unnamed.CallSupport
import uniffi.yo.UniffiLib.INSTANCE as UniffiLib
import uniffi.yo.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler
import uniffi.yo.UniffiRustCallStatusBuffer.INSTANCE as UniffiRustCallStatusBuffer
import unnamed.Failures

/**
 * JNA lays the fields out in this order, so it must match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * The form alloc returns and free takes across native calls.
     */
    class ByValue: RustBuffer(), Structure.ByValue

    /**
     * Copies the pointer as well, so both structs then refer to the same native memory.
     */
    @JvmName("setValue\$app")
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    // Passed by pointer, so that Rust can write into the struct itself.
    class ByReference: RustBuffer(), Structure.ByReference

    companion object {
        /**
         * The size defaults to zero; a successful call with a null data pointer goes to
         * Failures.fail rather than being returned.
         */
        @JvmName("alloc_VKZWuLQ\$app")
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val handler = UniffiNullRustCallStatusErrorHandler
            val statusBuffer = UniffiRustCallStatusBuffer
            val status = statusBuffer.get()
            val rbuffer = UniffiLib.ffi_yo_rustbuffer_alloc(size.toLong(), status)
            // A non-zero first byte of the call status marks a failed call
            if (status.getByte(0) != 0.toByte()) {
                throw CallSupport.statusError(statusBuffer, status, handler)
            }
            if (rbuffer.data != null) {
                return rbuffer
            }
            Failures.fail(
                "RustBuffer.alloc() returned null data pointer (size=${size})"
            )
        }

        /**
         * Allocates nothing; ULong values above Long.MAX_VALUE turn negative in toLong.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue =
            RustBuffer.ByValue().apply {
                this.capacity = capacity.toLong()
                this.len = len.toLong()
                this.data = data
            }

        @JvmName("free\$app")
        internal fun free(buf: RustBuffer.ByValue) {
            val handler = UniffiNullRustCallStatusErrorHandler
            val statusBuffer = UniffiRustCallStatusBuffer
            val status = statusBuffer.get()
            UniffiLib.ffi_yo_rustbuffer_free(buf, status)
            if (status.getByte(0) != 0.toByte()) {
                throw CallSupport.statusError(statusBuffer, status, handler)
            }
        }
    }

    /**
     * Null when data is null; otherwise it views len bytes, not capacity, from offset zero.
     */
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }

}
