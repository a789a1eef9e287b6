package unnamed

import androidx.compose.animation.core.tween
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A row's LaunchedEffect on its recording flag (kind 6): the recording tint ([progress]) comes in
 * while the row is recorded to and goes again when the recording stops.
 */
class RecordingEffect(
    @JvmField val progress: Animatable,
    @JvmField val state: ListRowState,
    completion: StateHolder2?,
    @JvmField val kind: Byte,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    private var started = false

    override fun invoke(scope: Any?, completion: Any?): Any? =
        RecordingEffect(progress, state, SuspendLambda.holder(completion as Continuation), kind).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        ResultUtils.throwIfFailure(value)
        if (started) return Unit
        started = true
        val body: suspend () -> Any? = { progress.animateTo(if (state.recording) 1f else 0f, tween(300)) }
        return body.startCoroutineUninterceptedOrReturn(this)
    }
}
