package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A page dot's action (TutorialScreens.TutorialPager, kind 2): scrolls the wrapping pager to the
 * dot's page in the turn now shown, [currentPage] being the shown page within the turn.
 */
class PagerIndicatorContent(private val kind: Byte) : ActionFunction {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var pagerState: Any? = null
    @JvmField var currentPage: Int = 0

    override fun apply(p0: Any?): Any {
        val pager = pagerState as PagerState
        val target = pager.currentPage - currentPage + p0 as Int
        scope!!.launch { pager.animateScrollToPage(target) }
        return Unit
    }
}
