/*
 * Carries a scale factor and x, y coordinates as mutable doubles.
 */
package uniffi.yo

data class ProductHoldZoom (
    var `scale`: kotlin.Double, 
    var `x`: kotlin.Double, 
    var `y`: kotlin.Double
) {
    companion object
}
