package unnamed

import androidx.compose.animation.core.tween
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A row's LaunchedEffect on its yo token, fade clock and clock state: the senders line shows at
 * full [alpha] until the row's fade starts, then fades out over what is left of [fadeMs] after
 * [fadeElapsed] (and holds where it is while the clock is stopped).
 */
class FadeEffect(
    @JvmField val fadeElapsed: ListArgs?,
    @JvmField val alpha: Animatable,
    @JvmField val fadeMs: Long,
    @JvmField val state: ListRowState,
    completion: StateHolder2?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    private var started = false

    override fun invoke(scope: Any?, completion: Any?): Any? =
        FadeEffect(fadeElapsed, alpha, fadeMs, state, SuspendLambda.holder(completion as Continuation)).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        ResultUtils.throwIfFailure(value)
        if (started) return Unit
        started = true
        val body: suspend () -> Any? = body@{
            val elapsed = fadeElapsed?.data ?: return@body alpha.snapTo(1f)
            val left = (fadeMs - elapsed).coerceAtLeast(0L)
            alpha.snapTo(if (fadeMs > 0) left.toFloat() / fadeMs else 0f)
            if (state.row?.clockRunning == true && left > 0) alpha.animateTo(0f, tween(left.toInt()))
        }
        return body.startCoroutineUninterceptedOrReturn(this)
    }
}
