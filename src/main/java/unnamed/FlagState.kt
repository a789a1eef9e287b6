package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A kotlinx MutableStateFlow under the name YoHttpTransport and ProblemTracker hold flags by. */
class FlagState(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow
