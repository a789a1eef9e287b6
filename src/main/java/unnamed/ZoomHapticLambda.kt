/*
 * Computes a zoom frame for a touch inside a text region and writes it to three animated values,
 * with the scale going into x and the offsets into y and it. With no touch, or a region of zero
 * width, it falls back to scale 1 at offset 0. Moving from scale 1 to above 1 triggers haptic
 * feedback. Returning to scale 1 animates when system animators are enabled; otherwise the values
 * are set at once.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import uniffi.yo.productHoldZoom

suspend fun zoomHaptic(
    offset: PointerState?,
    scale: Float,
    zoom: GestureFrame,
    x: AnimatedValue,
    y: AnimatedValue,
    it: AnimatedValue,
    largeText: MutableState<FloatRect>,
    companion: View,
) {
    val frame = offset?.takeIf { largeText.value.let { r -> r.right - r.left } > 0f }
        ?.let {
            // The offset packs x into the high 32 bits and y into the low 32 bits.
            val packed = it.packedValue
            // Each coordinate is shifted by the region's left or top and then divided by scale.
            // For example, x 300 with left 100 and scale 2 gives 100.
            productHoldZoom(
                ((Float.fromBits((packed shr 32).toInt()) - largeText.value.left) / scale).toDouble(),
                ((Float.fromBits((packed and 0xffffffffL).toInt()) - largeText.value.top) / scale).toDouble(),
                ((zoom.pointer.y() - largeText.value.top) / scale).toDouble(),
                largeText.value.let { r -> (r.right - r.left) / scale },
                largeText.value.let { r -> (r.bottom - r.top) / scale },
            )
        }
    val nextScale = if (frame != null) frame.scale.toFloat() else 1f
    val nextX = (if (frame != null) frame.x.toFloat() else 0f) * scale
    val nextY = (if (frame != null) frame.y.toFloat() else 0f) * scale
    if (x.value.toFloat() == 1f && nextScale > 1f) {
        companion.performHapticFeedback(4)
    }
    if (nextScale == 1f && x.value.toFloat() != 1f && ValueAnimator.areAnimatorsEnabled()) {
        coroutineScope { AnimatorAction(x, y, it, null).invoke() }
    } else {
        x.set(nextScale)
        y.set(nextX)
        it.set(nextY)
    }
}
