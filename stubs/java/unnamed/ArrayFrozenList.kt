/* Stands for CameraX core internals (not served): ArrayFrozenList = RegularImmutableList. */
package unnamed

class ArrayFrozenList(private val items: Array<Any?>) : FrozenList() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField val EMPTY = ArrayFrozenList(emptyArray())
    }
}
