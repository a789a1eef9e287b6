package uniffi.yo

/**
 * A snapshot of the device's security state: keys, prekeys, devices,
 * sessions and contact counts.
 */
data class SecurityStatus (
    var `accountKey`: kotlin.String, 
    var `deviceKey`: kotlin.String, 
    @get:JvmName("getPrekeysAtHub_pVg5ArA") var `prekeysAtHub`: Int, 
    var `refillPending`: kotlin.Boolean, 
    @get:JvmName("getSignedPrekeyDays_s_VKNKU") var `signedPrekeyDays`: Long, 
    @get:JvmName("getDevices_pVg5ArA") var `devices`: Int, 
    @get:JvmName("getPqSessions_pVg5ArA") var `pqSessions`: Int, 
    @get:JvmName("getContacts_pVg5ArA") var `contacts`: Int, 
    @get:JvmName("getVerified_pVg5ArA") var `verified`: Int, 
    var `hubSigned`: kotlin.Boolean
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`accountKey`: kotlin.String, `deviceKey`: kotlin.String, `prekeysAtHub`: Int, `refillPending`: kotlin.Boolean, `signedPrekeyDays`: Long, `devices`: Int, `pqSessions`: Int, `contacts`: Int, `verified`: Int, `hubSigned`: kotlin.Boolean, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`accountKey`, `deviceKey`, `prekeysAtHub`, `refillPending`, `signedPrekeyDays`, `devices`, `pqSessions`, `contacts`, `verified`, `hubSigned`)

    /**
     * Counts are unsigned, so they never go negative. The empty companion gives companion
     * extensions a target.
     */
    companion object
}
