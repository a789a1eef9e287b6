package uniffi.yo

/**
 * Long and short sides, not width and height, so either orientation fits one setting.
 */
data class ProductEncoding (
    /**
     * The longer dimension (width or height) of a video frame.
     */
    @get:JvmName("getVideoLongSide_pVg5ArA") var `videoLongSide`: Int, 
    /**
     * The shorter dimension (width or height) of a video frame.
     */
    @get:JvmName("getVideoShortSide_pVg5ArA") var `videoShortSide`: Int, 
    @get:JvmName("getVideoBitRate_pVg5ArA") var `videoBitRate`: Int, 
    @get:JvmName("getAudioBitRate_pVg5ArA") var `audioBitRate`: Int, 
    var `photoQuality`: kotlin.Double
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`videoLongSide`: Int, `videoShortSide`: Int, `videoBitRate`: Int, `audioBitRate`: Int, `photoQuality`: kotlin.Double, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`videoLongSide`, `videoShortSide`, `videoBitRate`, `audioBitRate`, `photoQuality`)

    companion object
}
