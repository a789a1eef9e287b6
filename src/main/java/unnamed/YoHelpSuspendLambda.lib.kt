package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

suspend fun runRecomposition(
    host: RecompositionHost,
    guard: RecompositionGuard,
    context: Context,
    runner: RecompositionRunner,
    scope: RecompositionScope,
) {
    try {
        host.update(guard.initialState(context))
        runner.runRecomposeLoop()
    } catch (e: CancellationException) {
        // Cancellation ends the loop without reporting an error.
    } catch (e: Throwable) {
        // The failed flag is set before onError and before the scope is cancelled with this cause.
        guard.failed.set(true)
        guard.onError(context, e)
        scope.cancel("Error in recomposition coroutine", e)
    }
}
