/* Stands for heifwriter / Media3 (not served): ChunkNode = Media3 AllocationNode. */
package unnamed

class ChunkNode {
    @JvmField var chunk: Chunk? = null
    @JvmField var next: ChunkNode? = null
}
