package uniffi.yo

 /**
  * The constructor is private, so code outside this class cannot call it directly.
  */
 data class YoAttest private constructor(
    var `platform`: kotlin.UByte, 
    var `payload`: kotlin.ByteArray, 
    var `challenge`: kotlin.ByteArray
) {
    companion object {
    
}
    
}
