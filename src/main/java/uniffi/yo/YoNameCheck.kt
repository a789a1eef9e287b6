/*
 * Pairs a UShort status with nameMin, a UInt that may be null.
 */
package uniffi.yo

/**
 * The status of a username check.
 */
data class YoNameCheck (
    @get:JvmName("getStatus_Mh2AYeg") var `status`: kotlin.UShort, 
    var `nameMin`: kotlin.UInt?
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`status`: Short, `nameMin`: unnamed.UIntBox?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`status`.toUShort(), `nameMin`?.let { it.data.toUInt() })
    // The getter the Java converters call, in the box type they write.
    fun getNameMin_0hXNFcg(): unnamed.UIntBox? = `nameMin`?.let { unnamed.UIntBox.box(it.toInt()) }

    companion object
    
}
