package uniffi.yo

/**
 * HTTP Client response
 */
data class HttpResult (
    @get:JvmName("getStatus_Mh2AYeg") var `status`: Short, 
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
    // The form the Java converters call, with the marker their compiler added.
    constructor(`status`: Short, `body`: kotlin.ByteArray, `error`: kotlin.String?, `headers`: List<Header>, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`status`, `body`, `error`, `headers`)

    /**
     * Generated equals compares body by array reference, not by content.
     */
    companion object
}
