package uniffi.yo

/**
 * Photo and video counts are unsigned, so they are never negative.
 */
data class ProductShareLimits (
    @get:JvmName("getPhotos_pVg5ArA") var `photos`: kotlin.UInt, 
    @get:JvmName("getVideos_pVg5ArA") var `videos`: kotlin.UInt
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`photos`: Int, `videos`: Int, marker: Unit?) : this(`photos`.toUInt(), `videos`.toUInt())

    companion object
}
