/*
 * Handles each emitted value with one of six behaviours chosen by variant: restarting a job per
 * value, dropping repeats, tracking active interactions to animate toward the newest, skipping a
 * leading run, running a database query, or delegating to withContextUndispatched. The three
 * untyped fields hold that behaviour's state and are cast differently in each branch, so they must
 * be set to the matching types before collection starts.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [variant]; the three fields hold its captured state.
 */
class SuspendingCollector(private val variant: Byte) : FlowCollector<Any?> {

    /**
     * Holds an ObjectRef in variants 0 and 1, the interaction list in 2, a BooleanRef in 3, the
     * downstream collector in 4 and the CoroutineContext otherwise.
     */
    var variantOwner: Any? = null
    /**
     * Holds the CoroutineScope in 0 and 2, the DistinctFlow in 1, the downstream in 3 and the
     * WorkDatabase in 4.
     */
    var scope: Any? = null
    /**
     * Holds the action, downstream, InteractionAnimator, predicate or QueryBlock for variants 0 to
     * 4, and the ValueEmitter otherwise.
     */
    var collector: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                // Cancel the job started for the previous value, then start one for this value
                val previousJob = variantOwner as Ref.ObjectRef<Any?>
                val job = previousJob.element as Job?
                if (job != null) {
                    job.cancel(ChildJobCancelledException())
                    // Waiting for the cancelled job to finish means the old action is done before
                    // the new one is launched.
                    job.join()
                }
                val coroutineScope = scope as CoroutineScope
                val action = collector as suspend (Any?) -> Unit
                // UNDISPATCHED runs the new action on the calling thread until its first
                // suspension, before emit returns.
                previousJob.element = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    action(value)
                }
            }
            1 -> {
                // Forward only values that differ from the previous one
                val previousKey = variantOwner as Ref.ObjectRef<Any?>
                val distinctFlow = scope as DistinctFlow
                val previous = previousKey.element
                // NullSymbol.NULL means no value has been seen yet, so the first value is always
                // forwarded.
                if (previous === NullSymbol.NULL || !(distinctFlow.areEquivalent(previous, value) as Boolean)) {
                    previousKey.element = value
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val interaction = value as Interaction
                val interactions = variantOwner as ArrayList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // The target is the newest interaction still active, or null when the list is
                // empty; for example, after Press, Hover Enter, then Release of that press, the
                // hover is the target. The animation runs in its own coroutine, so emit does not
                // wait for it.
                val target = interactions.lastOrNull()
                (scope as CoroutineScope).launch {
                    (collector as InteractionAnimator).animateTo(target)
                }
            }
            3 -> {
                // Drop values while the predicate holds, then forward everything
                val downstream = scope as FlowCollector<Any?>
                val matched = variantOwner as Ref.BooleanRef
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = collector as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    return
                }
                matched.element = true
                downstream.emit(value)
            }
            4 -> {
                val downstream = variantOwner as FlowCollector<Any?>
                // The emitted value itself is ignored; each value triggers one query run with the
                // flag true, and only its result goes downstream.
                val result = RoomQueries.runQuery(scope as WorkDatabase, true, collector as QueryBlock)
                downstream.emit(result)
            }
            else -> UndispatchedContext.withContextUndispatched(
                variantOwner as CoroutineContext,
                value,
                scope,
                collector as ValueEmitter
            )
        }
    }
}
