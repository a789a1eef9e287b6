package uniffi.yo

/**
 * HTTP Client response
 */
data class HttpResult (
    var `status`: kotlin.UShort, 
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
    /**
     * Generated equals compares body by array reference, not by content.
     */
    companion object
}
