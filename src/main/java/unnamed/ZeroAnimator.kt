/*
 * Moves value toward zero one frame at a time on the coroutine's frame clock. It scales frames by
 * the context's duration scale, or by 1 when there is none. Each frame runs a continuation and
 * then step. The loop stops once |value| drops under 0.01, or after a single frame when the scale
 * is 0. One more cancel frame then runs if value is still nonzero.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public class ZeroAnimator {
    public companion object {
        @JvmField
        public val ZERO: FloatValue = FloatValue(0.0f)
    }

    public var spec: AnimationConfig? = null
    public var lastFrameTime: Long = 0L
    public var velocity: FloatValue? = null
    public var running: Boolean = false
    public var value: Float = 0.0f

    public suspend fun animateToZero(target: AnimationTarget, step: TaskStep) {
        // Only one animation may run at a time, and running is cleared in finally even on
        // cancellation.
        if (running) {
            Check.fail("animateToZero called while previous animation is running")
        }
        val scale = (coroutineContext[ContextKeys.DURATION_SCALE] as DurationScale?)?.scaleFactor ?: 1.0f
        running = true
        try {
            // With a zero scale only a single frame is run.
            do {
                if (Math.abs(value) < 0.01f) break
                val frameTimeExtractor = AnimateToZeroContinuation(3).also {
                    it.animator = this
                    it.scale = scale
                    it.target = target
                }
                FrameClocks.frameClock(coroutineContext).withFrame(frameTimeExtractor)
                step.run()
            } while (scale != 0.0f)

            if (Math.abs(value) != 0.0f) {
                val cancellationRunnable = AnimationCancel(15).also {
                    it.animator = this
                    it.target = target
                }
                FrameClocks.frameClock(coroutineContext).withFrame(cancellationRunnable)
                step.run()
            }
        } finally {
            // Resets timing and velocity whether the animation finished or was cancelled, so the
            // next run starts fresh.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            running = false
        }
    }
}
