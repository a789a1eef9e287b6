/*
 * Acts on each collected flow value according to kind. Kind 0 refreshes the host's tracker. Kind 1
 * creates service channels from the pair's second element and then starts the service. Any other
 * kind runs a RequestPollStep with the list on Dispatchers.Default.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class YoServiceManager(
  private val kind: Byte,
) : FlowCollector<Any?> {

  /**
   * Must be assigned before the first emit, since every branch reads it.
   */
  lateinit var host: YoSyncManager

  suspend fun startService(value: Pair<*, *>) {
    val context = host.context
    createYoServiceChannels(context, value.second as List<*>)

    // Failures while starting the service are ignored.
    runCatching {
      runYoService(BindRequest(2), context)
    }
  }

  override suspend fun emit(value: Any?) {
    when (kind.toInt()) {
      0 -> {
        host.tracker().update()
      }
      1 -> {
        startService(value as Pair<*, *>)
      }
      else -> {
        val working = value as List<*>
        withContext(
          Dispatchers.Default,
          RequestPollStep(host, working, null, 28),
        )
      }
    }
  }
}
