/*
 * Lazily walks a linked chain in the buffer, starting from head. Before yielding each element, it
 * records that element's index in the sink.
 */
package unnamed

class ChunkStreamCoroutine(
  private val source: ChunkSource,
  private val sink: ChunkSink,
) {

  operator fun invoke(): Sequence<Any?> = sequence {
    val links = source.buffer.links
    var index = source.buffer.head

    // Int.MAX_VALUE marks the end of the chain.
    while (index != Int.MAX_VALUE) {
      // The next index is stored in bits 31 to 61 of the link value.
      val nextIndex = ((links[index] shr 31) and 0x7FFFFFFFL).toInt()
      sink.current = index
      yield(source.buffer.elements[index])
      index = nextIndex
    }
  }
}
