package uniffi.yo

import com.sun.jna.Pointer

/*
 * The Kotlin forms of YoKt's uniffiRustCall helpers, which YoClient.kt calls as top-level
 * functions: run one native call with the thread's status buffer, and raise a failed status
 * through the handler (YoException) or as InternalException.
 */

internal inline fun <U, E : Exception> uniffiRustCallWithError(handler: UniffiRustCallStatusErrorHandler<E>, callback: (Pointer) -> U): U {
    val buffer = UniffiRustCallStatusBuffer.INSTANCE
    val status = buffer.get()
    val result = callback(status)
    if (status.getByte(0) != 0.toByte()) {
        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status))
    }
    return result
}

internal inline fun <U> uniffiRustCall(callback: (Pointer) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler.INSTANCE, callback)
