package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * A tutorial hint's endless round (TutorialScreens.rememberTweenSpec): the progress state it is
 * handed eases from 0 to 1 along the config's curve over the moving part of [durationMillis], then
 * holds at 1 for the config's pause fraction, and starts again from 0.
 */
class RepeatingAnimation(
    private val config: TweenConfig,
    private val durationMillis: Int,
    completion: Continuation<Any?>?,
) : SuspendFunction2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val progress = first as MutableState<Any?>
        @Suppress("UNCHECKED_CAST")
        return (suspend { animate(progress) }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    private suspend fun animate(progress: MutableState<Any?>) {
        val moving = (durationMillis * (1f - config.pauseFraction)).toLong().coerceAtLeast(1L)
        while (true) {
            val start = SystemClock.uptimeMillis()
            do {
                val fraction = ((SystemClock.uptimeMillis() - start).toFloat() / moving).coerceAtMost(1f)
                progress.value = ease(fraction)
                if (fraction < 1f) delay(FRAME_MILLIS)
            } while (fraction < 1f)
            delay(durationMillis - moving)
        }
    }

    /** The curve's height where it has run [fraction] of the way across (found by halving). */
    private fun ease(fraction: Float): Float {
        val curve = config.easing ?: return fraction
        var low = 0f
        var high = 1f
        var t = fraction
        repeat(24) {
            t = (low + high) / 2
            if (bezier(curve.a(), curve.c(), t) < fraction) low = t else high = t
        }
        return bezier(curve.b(), curve.d(), t)
    }

    private fun bezier(p1: Float, p2: Float, t: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
