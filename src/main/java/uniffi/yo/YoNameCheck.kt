/*
 * Pairs a UShort status with nameMin, a UInt that may be null.
 */
package uniffi.yo

/**
 * The status of a username check.
 */
data class YoNameCheck (
    @get:JvmName("getStatus_Mh2AYeg") var `status`: Short, 
    @get:JvmName("getNameMin_0hXNFcg") var `nameMin`: unnamed.UIntBox?
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`status`: Short, `nameMin`: unnamed.UIntBox?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`status`, `nameMin`)

    companion object
    
}
