package uniffi.yo

/**
 * Long and short sides, not width and height, so either orientation fits one setting.
 */
data class ProductEncoding (
    /**
     * The longer dimension (width or height) of a video frame.
     */
    var `videoLongSide`: kotlin.UInt, 
    /**
     * The shorter dimension (width or height) of a video frame.
     */
    var `videoShortSide`: kotlin.UInt, 
    var `videoBitRate`: kotlin.UInt, 
    var `audioBitRate`: kotlin.UInt, 
    var `photoQuality`: kotlin.Double
) {
    companion object
}
