package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.yo.SyncedItem

/**
 * A sign-in the recovery screens start: kind 4 signs in with an account saved on this phone (a
 * SyncedItem), kind 5 restores the account with a typed recovery key.
 */
class RecoveryRequest(
    private val controller: AccountRecovery,
    private val input: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            4 -> controller.loginFromItem(input as SyncedItem)
            else -> controller.restoreWithRecoveryKey(input as String)
        }
    }

    /** Runs it on [scope] (its work on the IO dispatcher): [status] shows [which] meanwhile, a failure's text goes to [error]. */
    fun launch(scope: CoroutineScope, status: MutableValue, error: MutableValue, which: SaveStatus): Job {
        status.value = which
        return scope.launch {
            try {
                withContext(Dispatchers.IO) { invoke() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message
            } finally {
                status.value = null
            }
        }
    }
}
