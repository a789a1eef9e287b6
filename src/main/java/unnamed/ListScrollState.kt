/*
 * Tracks a scroll position counted in item indexes rather than pixels, so one unit of scroll delta
 * moves one item. It implements ScrollableState by handing scroll and raw deltas to an inner
 * ScrollableState, whose delta lambda updates the index, clamps it between zero and maxPosition
 * and keeps any fractional rest for the next delta. animateScrollRectInView turns a target index
 * into a delta through that same path. canScrollForward and canScrollBackward are derived from the
 * index state, and the Saver keeps only the index.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import kotlinx.coroutines.sync.Mutex

class ListScrollState(
    initialFirstVisibleItemIndex: Int
) : ScrollableState {
    /** Fractional scroll left over from the previous delta */
    private var remainingScrollOffset: Float = 0f

    /** The index of the first item that is visible */
    private val firstVisibleItemIndex = mutableIntStateOf(initialFirstVisibleItemIndex)

    /** The index that notifies and prefetch item */
    private val notifyPrefetchIndex = mutableIntStateOf(0)

    private val lastScrolledIndex = mutableIntStateOf(0)

    private var isScating by mutableStateOf(false)

    private val scrollMutex = Mutex()

    /**
     * Starts at Int.MAX_VALUE, so forward scrolling has no practical upper bound until a caller
     * lowers it; scrolling forward stops once the index reaches this value.
     */
    val maxPosition = mutableIntStateOf(Int.MAX_VALUE)

    /**
     * Example: index 3, remainder 0.4, delta 1.3 gives target 4.7, so it consumes 1.3 and sets
     * index 4 with remainder 0.7. At the bounds a delta past the edge is consumed only up to the
     * edge, so index 5 with maxPosition 5 and delta 2 consumes 0.
     */
    private val scrollableState = ScrollableState(consumeScrollDelta = { delta ->
        // Moves by whole steps and keeps the fractional rest for the next delta
        val current = firstVisibleItemIndex.intValue
        val target = (current + remainingScrollOffset + delta)
            .coerceIn(0f, maxPosition.intValue.toFloat())
        val consumed = target - current - remainingScrollOffset
        val next = target.toInt()
        firstVisibleItemIndex.intValue = next
        remainingScrollOffset = target - next
        consumed
    })

    override val canScrollForward: Boolean by derivedStateOf {
        firstVisibleItemIndex.intValue < maxPosition.intValue
    }

    override val canScrollBackward: Boolean by derivedStateOf {
        firstVisibleItemIndex.intValue > 0
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float { return scrollableState.dispatchRawDelta(delta) }

    /**
     * value is a target index; the delta ignores the stored remainder, so index 2 with remainder
     * 0.5 and value 6 gives delta 4, ending at index 6 with remainder 0.5.
     */
    suspend fun animateScrollRectInView(value: Int, animationSpec: AnimationSpec<Float>) {
        val delta = (value - firstVisibleItemIndex.intValue).toFloat()
        animateScrollBy(delta, animationSpec)
    }

    companion object {
        /**
         * Restoring creates a fresh state, so the fractional remainder resets to zero and
         * maxPosition goes back to Int.MAX_VALUE until it is set again.
         */
        val Saver: Saver<ListScrollState, Int> = Saver(
            save = { it.firstVisibleItemIndex.intValue },
            restore = { ListScrollState(it) }
        )
    }
}
