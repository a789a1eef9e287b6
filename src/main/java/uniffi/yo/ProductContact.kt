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
    @get:JvmName("getSessions_pVg5ArA") var `sessions`: kotlin.UInt, 
    var `sessionsUnready`: Boolean
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`blocked`: Boolean, `friendGone`: Boolean, `contactGone`: Boolean, `unconfirmed`: Boolean, `outdated`: Boolean, `keyChanged`: Boolean, `verified`: Boolean, `hasUser`: Boolean, `loaded`: Boolean, `sessions`: Int, `sessionsUnready`: Boolean, marker: Unit?) : this(`blocked`, `friendGone`, `contactGone`, `unconfirmed`, `outdated`, `keyChanged`, `verified`, `hasUser`, `loaded`, `sessions`.toUInt(), `sessionsUnready`)

    companion object
}
