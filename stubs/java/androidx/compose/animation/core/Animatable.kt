/*
 * Stand-in for Compose's Animatable (a Float animated by coroutines). The value is snapshot state.
 * animateTo runs a TweenSpec over its real duration in 16 ms steps (linear), so timed effects
 * keep their timing; other specs reach the target at once. One animation runs at a time.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class Animatable(initialValue: Float) {
    private val state = mutableStateOf(initialValue)
    private val mutex = Mutex()

    val value: Float get() = state.value

    var targetValue: Float = initialValue
        private set

    var isRunning: Boolean = false
        private set

    suspend fun snapTo(targetValue: Float) {
        this.targetValue = targetValue
        state.value = targetValue
    }

    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec<Float> = tween(), initialVelocity: Float = 0f) {
        mutex.withLock {
            this.targetValue = targetValue
            isRunning = true
            try {
                val tween = animationSpec as? TweenSpec<Float>
                if (tween != null && tween.durationMillis > 0) {
                    delay(tween.delay.toLong())
                    val start = state.value
                    val steps = maxOf(1, tween.durationMillis / 16)
                    for (step in 1..steps) {
                        delay(tween.durationMillis.toLong() / steps)
                        state.value = start + (targetValue - start) * step / steps
                    }
                }
                state.value = targetValue
            } finally {
                isRunning = false
            }
        }
    }
}
