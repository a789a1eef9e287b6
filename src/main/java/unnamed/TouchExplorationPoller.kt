package unnamed

import android.os.SystemClock
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Advances the pager to the next page after 6 seconds without interaction,
 * unless touch exploration is enabled or the pager is being scrolled.
 */
class TouchExplorationPoller(
    private val enabledFlag: Boolean,
    private val accessibilityManager: AccessibilityManager?,
    private val controller: PagerState,
    private val clock: MutableLongState
) : SuspendFunction2 {
    /** The form TutorialScreens builds it in (an effect's block): the completion comes last. */
    constructor(
        enabledFlag: Boolean,
        accessibilityManager: AccessibilityManager?,
        controller: PagerState,
        clock: MutableLongState,
        completion: Continuation<Any?>?,
    ) : this(enabledFlag, accessibilityManager, controller, clock)

    /** Run as an effect's block: the effect's scope, then the continuation. */
    override fun invoke(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { invoke(first as CoroutineScope) }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // When enabledFlag is true, the pager never advances by itself.
        if (enabledFlag) return
        while (true) {
            // Example: if the clock was set 1000 ms ago, this waits 5000 ms. If 6000 ms have
            // already passed, it waits the 200 ms minimum, so the loop never spins.
            val remaining = 6000L - (SystemClock.uptimeMillis() - clock.longValue)
            delay(if (remaining < 200L) 200L else remaining)
            val manager = accessibilityManager
            if (manager == null || !manager.isTouchExplorationEnabled) {
                if (!controller.isScrollInProgress) {
                    // Checked again because the clock may have been updated during the delay.
                    if (SystemClock.uptimeMillis() - clock.longValue >= 6000L) {
                        controller.animateScrollToPage(controller.currentPage + 1, animationSpec = tween(600))
                        // Resetting the clock makes the next advance wait a full 6 s.
                        clock.longValue = SystemClock.uptimeMillis()
                    }
                }
            }
        }
    }
}
