/*
 * Waits for a Deferred to reach BatchStage.START and then sends a batch with the repository,
 * options, settings, timeout and three item lists captured at construction. invoke builds a fresh
 * copy holding the Deferred and starts it. invokeSuspend waits once and then calls sendBatch,
 * either directly or after it is resumed.
 */
package unnamed

class BatchRunContinuation(
    val repository: YoSyncManager,
    val options: Task,
    val settings: MutableValue,
    val timeoutMillis: Long,
    val items: List<Any?>,
    val pendingItems: List<Any?>,
    val skippedItems: List<Any?>,
    c: Continuation?,
) : SuspendLambdaBase(2, c),
    ConversationEvent {

    var state: Any? = null
    /**
     * False on the first entry. True means the call is a resumption after awaitStage suspended, so
     * the wait is skipped.
     */
    var started = false

    override fun create(
        completion: Continuation,
        value: Any?,
    ): Continuation = BatchRunContinuation(
        repository,
        options,
        settings,
        timeoutMillis,
        items,
        pendingItems,
        skippedItems,
        completion,
    ).also { it.state = value }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val source = value as Deferred
        val continuation = completion as Continuation
        return (create(continuation, source) as BatchRunContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val receiver = state as Deferred?
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(value)
        if (started) {
            if (!started) return Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
        } else {
            val stage = BatchStage.START
            state = null
            started = true
            // If awaitStage suspends, the marker is returned, and sendBatch runs when this step is
            // resumed.
            if (receiver!!.awaitStage(stage, this) == suspended) return suspended
        }
        ExceptionSink.sendBatch(
            repository,
            options,
            settings,
            timeoutMillis,
            items,
            pendingItems,
            skippedItems,
        )
        return Unit
    }
}
