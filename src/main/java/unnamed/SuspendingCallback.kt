/*
 * Calls the service. Type 0 discards its result and returns Unit; other types return the result.
 */
package unnamed

class SuspendingCallback(
  private val type: Byte,
  private val service: suspend () -> Any?,
) {
  suspend operator fun invoke(): Any? {
    when (type.toInt()) {
      0 -> service()
      else -> return service()
    }
    return Unit
  }
}
