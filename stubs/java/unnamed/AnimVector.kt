/* Stands for Compose animation-core (not served): AnimVector = AnimationVector. */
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
