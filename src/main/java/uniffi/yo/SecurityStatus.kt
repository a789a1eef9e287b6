package uniffi.yo

/**
 * A snapshot of the device's security state: keys, prekeys, devices,
 * sessions and contact counts.
 */
data class SecurityStatus (
    var `accountKey`: kotlin.String, 
    var `deviceKey`: kotlin.String, 
    var `prekeysAtHub`: kotlin.UInt, 
    var `refillPending`: kotlin.Boolean, 
    var `signedPrekeyDays`: kotlin.ULong, 
    var `devices`: kotlin.UInt, 
    var `pqSessions`: kotlin.UInt, 
    var `contacts`: kotlin.UInt, 
    var `verified`: kotlin.UInt, 
    var `hubSigned`: kotlin.Boolean
) {
    /**
     * Counts are unsigned, so they never go negative. The empty companion gives companion
     * extensions a target.
     */
    companion object
}
