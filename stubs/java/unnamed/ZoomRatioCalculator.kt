/* Stands for camera2-pipe (not served): ZoomRatioCalculator = the intrinsic zoom calculator. */
package unnamed

fun interface ZoomRatioCalculator {
    fun intrinsicZoomRatio(cameraMetadata: Any?): Float?
}
