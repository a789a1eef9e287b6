/*
 * Acts on host's state according to typeId. Type 0 applies the argument as a Delta and returns the
 * result. Type 1 scrolls as user input. Type 2 settles with true, and other types with false.
 */
package unnamed

class PollingCoroutine(
  private val typeId: Byte,
  private val host: Text,
  private val initialState: Long,
) {
  suspend operator fun invoke(argument: Any?): Any? {
    when (typeId.toInt()) {
      0 -> return applyDelta(host.state, argument as Delta)
      1 -> {
        host.state.scroll(
          InputKind.UserInput,
          InputSample(initialState, null),
        )
      }

      2 -> {
        host.state.settle(initialState, true)
      }

      else -> {
        val host2 = host
        host2.state.settle(initialState, false)
      }
    }
    return Unit
  }
}
