/*
 * Stand-in for Compose's PagerState: the page a pager shows, out of pageCount. A scroll to a page
 * lands on it at once (the stand-in has no frames), kept within the pages there are.
 */
package androidx.compose.foundation.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableIntStateOf

abstract class PagerState(currentPage: Int = 0) {
    abstract val pageCount: Int

    private val page = mutableIntStateOf(currentPage)

    val currentPage: Int get() = page.intValue

    @Volatile
    var isScrollInProgress = false
        private set

    suspend fun scrollToPage(page: Int) {
        this.page.intValue = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float> = tween()) {
        isScrollInProgress = true
        try {
            scrollToPage(page)
        } finally {
            isScrollInProgress = false
        }
    }
}
