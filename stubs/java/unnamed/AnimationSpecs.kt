/*
 * Stands for Compose animation-core's vectorized specs (not served): AnimationVector (AnimVector),
 * VectorizedAnimationSpec (VectorAnimation), FloatAnimationSpec (FloatSpec) and the per-component
 * spec lists (Animations, UniformAnimations: one spec for every component).
 */
package unnamed

open class AnimVector(size: Int) {
    @JvmField val values = FloatArray(size)

    fun size(): Int = values.size

    fun component(index: Int): Float = values[index]

    fun setComponent(value: Float, index: Int) {
        values[index] = value
    }

    fun newVector(): AnimVector = AnimVector(values.size)
}

interface FloatSpec {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun valueAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAt(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}

abstract class Animations {
    abstract fun get(index: Int): FloatSpec
}

class UniformAnimations : Animations() {
    lateinit var animation: FloatSpec

    override fun get(index: Int): FloatSpec = animation
}

interface VectorAnimation {
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
