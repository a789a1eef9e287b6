/* Stands for heifwriter / Media3 (not served): PoolStore = heifwriter's encoder preference. Which encoders to try (kind 1: any capable one). */
package unnamed

class PoolStore(@JvmField val kind: Byte) {
    override fun toString(): String = "PoolStore(kind=$kind)"
}
