/* Stands for Compose animation-core (not served): UniformAnimations = one FloatAnimationSpec for every component. */
package unnamed

class UniformAnimations : Animations() {
    lateinit var animation: FloatSpec

    override fun get(index: Int): FloatSpec = animation
}
