package uniffi.yo

/**
 * Long and short sides, not width and height, so either orientation fits one setting.
 */
data class ProductEncoding (
    /**
     * The longer dimension (width or height) of a video frame.
     */
    @get:JvmName("getVideoLongSide_pVg5ArA") var `videoLongSide`: kotlin.UInt, 
    /**
     * The shorter dimension (width or height) of a video frame.
     */
    @get:JvmName("getVideoShortSide_pVg5ArA") var `videoShortSide`: kotlin.UInt, 
    @get:JvmName("getVideoBitRate_pVg5ArA") var `videoBitRate`: kotlin.UInt, 
    @get:JvmName("getAudioBitRate_pVg5ArA") var `audioBitRate`: kotlin.UInt, 
    var `photoQuality`: kotlin.Double
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`videoLongSide`: Int, `videoShortSide`: Int, `videoBitRate`: Int, `audioBitRate`: Int, `photoQuality`: kotlin.Double, marker: Unit?) : this(`videoLongSide`.toUInt(), `videoShortSide`.toUInt(), `videoBitRate`.toUInt(), `audioBitRate`.toUInt(), `photoQuality`)

    companion object
}
