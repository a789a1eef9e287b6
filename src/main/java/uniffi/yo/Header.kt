package uniffi.yo

/**
 * HTTP Client Header
 */
data class Header(
    var `name`: kotlin.String, 
    var `value`: kotlin.String, 
) {
    /**
     * Empty companion, so extension functions can be declared on Header.Companion.
     */
    companion object
}
