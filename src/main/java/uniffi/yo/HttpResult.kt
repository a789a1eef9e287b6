package uniffi.yo

/**
 * HTTP Client response
 */
data class HttpResult (
    @get:JvmName("getStatus_Mh2AYeg") var `status`: kotlin.UShort, 
    var `body`: kotlin.ByteArray, 
    /**
     * If not `None` this will contain an error message.
     */
    var `error`: kotlin.String?, 
    /**
     * All the headers sent by the server.
     */
    var `headers`: List<Header> = listOf()
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`status`: Short, `body`: kotlin.ByteArray, `error`: kotlin.String?, `headers`: List<Header>, marker: Unit?) : this(`status`.toUShort(), `body`, `error`, `headers`)

    /**
     * Generated equals compares body by array reference, not by content.
     */
    companion object
}
