package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The read-only view of a state flow that the controller publishes; [state] is the flow it reads. */
class AppStateHolder<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state {
    val uiState: StateFlow<T> get() = state
}
