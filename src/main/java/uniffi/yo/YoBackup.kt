/*
 * Groups six byte arrays into one mutable record; its equality compares the arrays by reference.
 */
package uniffi.yo

 data class YoBackup(
    var `byPasskey`: kotlin.ByteArray, 
    var `byCode`: kotlin.ByteArray, 
    var `sealed`: kotlin.ByteArray, 
    var `locator`: kotlin.ByteArray, 
    var `authPasskey`: kotlin.ByteArray, 
    var `authCode`: kotlin.ByteArray
) {
    companion object {
    
}
    
}
