// Library kinds of SuspendingAction (Compose text selection, kotlinx waiters, activity launch) that no
// built file constructs, moved here verbatim out of the two `when`s of SuspendingAction.kt: first the
// invoke branches of kinds 0, 1, 2, 4, 5, then their invokeSuspend branches. Left out of the build
// (left-out.txt). To bring a kind back, move both its lines into SuspendingAction.kt once a built file
// constructs it and the names it uses (WaitSource, PendingTask, ContextAction, ArrayLauncher,
// SelectionProvider, ResumeGate, CancellableWaiter, ContinuationUtils) exist.
package unnamed
/*
            0 -> SuspendingAction(payload as WaitSource, completion, 0).invokeSuspend(Unit)
            1 -> SuspendingAction(payload as PendingTask, completion, 1).invokeSuspend(Unit)
            2 -> SuspendingAction(payload as Context, completion, 2).invokeSuspend(Unit)
            4 -> SuspendingAction(payload as SelectionProvider, completion, 4).invokeSuspend(Unit)
            5 -> SuspendingAction(payload as ResumeGate, completion, 5).invokeSuspend(Unit)
            0 -> {
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    invoked = true
                    if ((payload as WaitSource).signal.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                ResultUtils.throwIfFailure(obj)
                if (invoked) {
                    return obj
                }
                invoked = true
                return (payload as PendingTask).execute(this)
            }
            2 -> {
                ResultUtils.throwIfFailure(obj)
                if (invoked) {
                    return obj
                }
                val action = ContextAction(payload as Context, null, 1)
                // invoked is set before the call, so a later resume returns obj instead of
                // launching again.
                invoked = true
                return ArrayLauncher.runWith(
                    MainDispatcherHolder.dispatcher,
                    action,
                    this
                )
            }
            4 -> {
                val provider = payload as SelectionProvider
                ResultUtils.throwIfFailure(obj)
                // With no selection or no handler, this returns Unit without setting invoked and
                // without calling anything.
                if (!invoked) {
                    val selection = provider.currentSelection()
                    if (selection != null) {
                        val text = selection.first
                        val range: Long = selection.second.packed
                        val handler = provider.handler
                        if (handler != null) {
                            invoked = true
                            if (handler.handle(text, range, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    val gate = payload as ResumeGate
                    invoked = true
                    // The waiter is stored in gate.continuation, so whoever resumes it completes
                    // this block. active becomes true before the block suspends.
                    val w = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                    w.prepare()
                    gate.state.active.value = true
                    gate.continuation = w
                    if (w.result() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
*/
