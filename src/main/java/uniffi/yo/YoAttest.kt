package uniffi.yo

 /**
  * The constructor is private, so code outside this class cannot call it directly.
  */
 data class YoAttest private constructor(
    @get:JvmName("getPlatform_w2LRezQ") var `platform`: kotlin.UByte, 
    var `payload`: kotlin.ByteArray, 
    var `challenge`: kotlin.ByteArray
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`platform`: Byte, `payload`: kotlin.ByteArray, `challenge`: kotlin.ByteArray, marker: Unit?) : this(`platform`.toUByte(), `payload`, `challenge`)

    companion object {
    
}
    
}
