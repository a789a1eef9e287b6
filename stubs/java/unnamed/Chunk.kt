/* Stands for heifwriter / Media3 (not served): Chunk = Media3 Allocation. */
package unnamed

class Chunk {
    @JvmField var bytes: ByteArray = ByteArray(0)
    @JvmField var size = 0
}
