/*
 * Wraps a new MutableStateFlow holding the given value, null included, in a FlagState.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes FlagStates: kotlinx's MutableStateFlow(value). */
object FlagFactory {
    @JvmStatic
    fun create(value: Any?): FlagState = FlagState(MutableStateFlow(value))
}
