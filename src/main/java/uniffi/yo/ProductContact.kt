package uniffi.yo

/**
 * Every field is var; data class equality and hashCode compare all eleven fields.
 */
data class ProductContact (
    var `blocked`: Boolean, 
    var `friendGone`: Boolean, 
    var `contactGone`: Boolean, 
    var `unconfirmed`: Boolean, 
    var `outdated`: Boolean, 
    var `keyChanged`: Boolean, 
    var `verified`: Boolean, 
    var `hasUser`: Boolean, 
    var `loaded`: Boolean, 
    var `sessions`: kotlin.UInt, 
    var `sessionsUnready`: Boolean
) {
    companion object
}
