package unnamed

import android.app.Service
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * YoConnectionService's coroutine for one start command (kind 1): keeps the account's background
 * sync running while the service lives, and stops the service for [startId] once that sync ends
 * (sign-out, a replaced session). Later start commands carry newer ids, so their own runs decide.
 */
class ConnectionStarter(
    private val service: Service,
    private val startId: Int,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = ThemeHolder.get(service)
        controller.launchBackgroundSync()
        controller.backgroundJob?.join()
        service.stopSelf(startId)
    }
}
