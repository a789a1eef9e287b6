package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The app scope's handler of failures nothing caught: each goes to the controller's handleError. */
class ScopeLaunchTask(private val owner: AccountRecovery) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is Exception) owner.dispatch { owner.handleError(exception) }
    }
}
