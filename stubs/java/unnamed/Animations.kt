/* Stands for Compose animation-core (not served): Animations = the per-component specs of a vectorized spec. */
package unnamed

abstract class Animations {
    abstract fun get(index: Int): FloatSpec
}
