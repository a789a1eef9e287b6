/*
 * Emits the request to the host's flow collector, wrapped by variant: as ProcessEvent for 0 or 1,
 * unwrapped for 2, and as ClearEvent otherwise.
 */
package unnamed

class RequestCollector(
    private val host: SyncHost,
    private val request: RequestSource,
    private val variant: Byte
) {
    suspend operator fun invoke() {
        val collector = host.flowCollector ?: return
        when (variant.toInt()) {
            0, 1 -> collector.emit(ProcessEvent(request))
            2 -> collector.emit(request)
            else -> collector.emit(ClearEvent(request))
        }
    }
}
