package uniffi.yo

/**
 * Unsigned fields: each ranges from 0 to 4294967295, never negative.
 */
data class ProductDisplayTiming (
    var `activityShownSecs`: kotlin.UInt, 
    var `activityStaleSecs`: kotlin.UInt, 
    var `widgetSentSecs`: kotlin.UInt
) {
    companion object
}
