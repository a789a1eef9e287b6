/*
 * Holds one contact as a mutable data class: a user string, a list of handles, an optional name
 * and seven boolean status flags.
 */
package uniffi.yo

data class YoContact (
    var `user`: kotlin.String, 
    var `handles`: List<kotlin.String>, 
    var `name`: kotlin.String?, 
    var `verified`: kotlin.Boolean, 
    var `unconfirmed`: kotlin.Boolean, 
    var `blocked`: kotlin.Boolean, 
    var `gone`: kotlin.Boolean, 
    var `outdated`: kotlin.Boolean, 
    var `accepted`: kotlin.Boolean, 
    var `bot`: kotlin.Boolean
) {
    /**
     * The empty companion object gives a receiver on which companion extension functions for this
     * type can be declared.
     */
    companion object
}
