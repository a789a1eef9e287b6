package uniffi.yo

/**
 * Photo and video counts are unsigned, so they are never negative.
 */
data class ProductShareLimits (
    @get:JvmName("getPhotos_pVg5ArA") var `photos`: Int, 
    @get:JvmName("getVideos_pVg5ArA") var `videos`: Int
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`photos`: Int, `videos`: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`photos`, `videos`)

    companion object
}
