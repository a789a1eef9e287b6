package uniffi.yo

/**
 * Unsigned fields: each ranges from 0 to 4294967295, never negative.
 */
data class ProductDisplayTiming (
    @get:JvmName("getActivityShownSecs_pVg5ArA") var `activityShownSecs`: kotlin.UInt, 
    @get:JvmName("getActivityStaleSecs_pVg5ArA") var `activityStaleSecs`: kotlin.UInt, 
    @get:JvmName("getWidgetSentSecs_pVg5ArA") var `widgetSentSecs`: kotlin.UInt
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`activityShownSecs`: Int, `activityStaleSecs`: Int, `widgetSentSecs`: Int, marker: Unit?) : this(`activityShownSecs`.toUInt(), `activityStaleSecs`.toUInt(), `widgetSentSecs`.toUInt())

    companion object
}
