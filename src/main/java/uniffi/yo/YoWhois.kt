/*
 * Only username may be null, while user and bot must always be supplied, and all three are
 * mutable.
 */
package uniffi.yo

/**
 * A directory answer: `user` is the permanent id, `username` the claimed handle
 * if any, and `bot` the server's account class.
 */
public data class YoWhois(
    var `user`: kotlin.String, 
    var `username`: kotlin.String?, 
    var `bot`: kotlin.Boolean
) {
    public companion object
}
