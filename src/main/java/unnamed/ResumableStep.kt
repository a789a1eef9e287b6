/*
 * Runs one YoSyncManager operation on the captured contact as a two-argument suspend lambda, and
 * the byte variant chooses which operation. invoke casts its arguments, builds a fresh copy
 * through create that holds the manager in receiver, and starts the copy with invokeSuspend(Unit).
 * On that first entry the step clears receiver, marks itself invoked and calls the operation,
 * passing itself as continuation. It returns the suspension marker if the operation suspends, and
 * returns Unit otherwise or when it is resumed later.
 */
package unnamed

/**
 * Variants 0 and 1 call setContactBlocked with true and false. Variants 2, 3 and 7 call sendYo, 4
 * calls refreshContacts, 5 calls markConversationRead and 6 calls respondToInvite with false.
 * Every other byte value, negatives included, calls leaveGroup.
 */
class ResumableStep(
    val scope: Contact,
    completion: Continuation?,
    val variant: Byte,
) : SuspendLambdaBase(2, completion), ConversationEvent {

    /**
     * Holds the manager handed to create until the first invokeSuspend, which sets it back to null
     * before calling the operation, so a suspended step no longer references it.
     */
    var receiver: Any? = null
    /**
     * False until the first invokeSuspend. Once it is true, a later invokeSuspend counts as a
     * resumption and returns Unit without calling the operation again.
     */
    var invoked = false

    /**
     * The copy keeps scope and variant, starts with invoked false and stores the manager in
     * receiver, so each invoke gets a fresh step that runs its operation once.
     */
    override fun create(completion: Continuation, value: Any?): Continuation =
        ResumableStep(scope, completion, variant).also { it.receiver = value }

    override fun invoke(
        value: Any?,
        completion: Any?,
    ): Any? {
        val unit = Unit
        // These casts throw if an argument is null or of another type, before any step is created.
        val target = value as YoSyncManager
        val continuation = completion as Continuation
        return (create(
            continuation,
            target,
        ) as ResumableStep).invokeSuspend(unit)
    }

    override fun invokeSuspend(value: Any?): Any? = when (variant.toInt()) {
        0 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            // A failed result passed in on resumption is rethrown here, before any other work.
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.setContactBlocked(scope, true, this)
                // Only the suspension marker is passed up; any direct result of the operation is
                // dropped and Unit is returned.
                if (v == suspended) v else Unit
            }
        }

        1 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                // Same flow as variant 0, but with false as the flag argument.
                val v = target!!.setContactBlocked(scope, false, this)
                if (v == suspended) v else Unit
            }
        }

        2 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.sendYo(scope, this)
                if (v == suspended) v else Unit
            }
        }

        3 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.sendYo(scope, this)
                if (v == suspended) v else Unit
            }
        }

        4 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.refreshContacts(scope, this)
                if (v == suspended) v else Unit
            }
        }

        5 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.markConversationRead(scope, this)
                if (v == suspended) v else Unit
            }
        }

        6 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.respondToInvite(scope, false, this)
                if (v == suspended) v else Unit
            }
        }

        7 -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                val v = target!!.sendYo(scope, this)
                if (v == suspended) v else Unit
            }
        }

        else -> {
            val target = receiver as YoSyncManager?
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            ResultKt.throwOnFailure(value)
            if (invoked) {
                if (!invoked) Logger.error("call to 'resume' before 'invoke' with coroutine").let { null }
                else Unit
            } else {
                receiver = null
                invoked = true
                // Reached for any variant outside 0 to 7.
                val v = target!!.leaveGroup(scope, this)
                if (v == suspended) v else Unit
            }
        }
    }
}
