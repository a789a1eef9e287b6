package uniffi.yo

 /**
  * The constructor is private, so code outside this class cannot call it directly.
  */
 data class YoAttest private constructor(
    @get:JvmName("getPlatform_w2LRezQ") var `platform`: Byte, 
    var `payload`: kotlin.ByteArray, 
    var `challenge`: kotlin.ByteArray
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`platform`: Byte, `payload`: kotlin.ByteArray, `challenge`: kotlin.ByteArray, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`platform`, `payload`, `challenge`)

    companion object {
    
}
    
}
