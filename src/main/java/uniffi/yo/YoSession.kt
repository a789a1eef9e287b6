/*
 * Holds a session's device id and two independent flags, all mutable and all included in equality.
 */
package uniffi.yo

/**
 * A saved session's standing: the `device` it belongs to, whether it is `usable`,
 * and whether the client is still `retrying` it.
 */
public data class YoSession(
    var `device`: kotlin.String, 
    var `usable`: kotlin.Boolean, 
    var `retrying`: kotlin.Boolean
) {
    public companion object
}
