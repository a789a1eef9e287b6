package uniffi.yo

/**
 * Unsigned fields: each ranges from 0 to 4294967295, never negative.
 */
data class ProductDisplayTiming (
    @get:JvmName("getActivityShownSecs_pVg5ArA") var `activityShownSecs`: Int, 
    @get:JvmName("getActivityStaleSecs_pVg5ArA") var `activityStaleSecs`: Int, 
    @get:JvmName("getWidgetSentSecs_pVg5ArA") var `widgetSentSecs`: Int
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`activityShownSecs`: Int, `activityStaleSecs`: Int, `widgetSentSecs`: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`activityShownSecs`, `activityStaleSecs`, `widgetSentSecs`)

    companion object
}
