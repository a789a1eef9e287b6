package uniffi.yo

/**
 * A snapshot of the device's security state: keys, prekeys, devices,
 * sessions and contact counts.
 */
data class SecurityStatus (
    var `accountKey`: kotlin.String, 
    var `deviceKey`: kotlin.String, 
    @get:JvmName("getPrekeysAtHub_pVg5ArA") var `prekeysAtHub`: kotlin.UInt, 
    var `refillPending`: kotlin.Boolean, 
    @get:JvmName("getSignedPrekeyDays_s_VKNKU") var `signedPrekeyDays`: kotlin.ULong, 
    @get:JvmName("getDevices_pVg5ArA") var `devices`: kotlin.UInt, 
    @get:JvmName("getPqSessions_pVg5ArA") var `pqSessions`: kotlin.UInt, 
    @get:JvmName("getContacts_pVg5ArA") var `contacts`: kotlin.UInt, 
    @get:JvmName("getVerified_pVg5ArA") var `verified`: kotlin.UInt, 
    var `hubSigned`: kotlin.Boolean
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`accountKey`: kotlin.String, `deviceKey`: kotlin.String, `prekeysAtHub`: Int, `refillPending`: kotlin.Boolean, `signedPrekeyDays`: Long, `devices`: Int, `pqSessions`: Int, `contacts`: Int, `verified`: Int, `hubSigned`: kotlin.Boolean, marker: Unit?) : this(`accountKey`, `deviceKey`, `prekeysAtHub`.toUInt(), `refillPending`, `signedPrekeyDays`.toULong(), `devices`.toUInt(), `pqSessions`.toUInt(), `contacts`.toUInt(), `verified`.toUInt(), `hubSigned`)

    /**
     * Counts are unsigned, so they never go negative. The empty companion gives companion
     * extensions a target.
     */
    companion object
}
