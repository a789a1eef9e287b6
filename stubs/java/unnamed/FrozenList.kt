/* Stands for CameraX core internals (not served): FrozenList = ImmutableList. An immutable list (Guava's ImmutableList). */
package unnamed

abstract class FrozenList : AbstractList<Any?>() {
    companion object {
        @JvmStatic
        fun copyOf(source: Collection<*>): FrozenList = ArrayFrozenList(source.toTypedArray())
    }
}
