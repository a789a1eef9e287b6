/* Stands for Compose animation-core (not served): FloatSpec = FloatAnimationSpec. */
package unnamed

interface FloatSpec {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}
