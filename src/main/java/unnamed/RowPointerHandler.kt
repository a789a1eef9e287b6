package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A swipeable row's pointer input: a tap sends the Yo (with a click felt). The drag goes to the
 * row's [dragAction]; one past half the [rowWidth] is a swipe, given its direction (1 right, -1 left).
 */
class RowPointerHandler : PointerInputEventHandler {
    @JvmField var view: View? = null
    @JvmField var yoAction: MutableValue? = null
    @JvmField var swipeAction: MutableValue? = null
    @JvmField var dragAction: MutableValue? = null
    @JvmField var rowWidth: FloatHolder? = null

    override suspend fun PointerInputScope.invoke() = coroutineScope {
        launch {
            detectTapGestures(onTap = {
                view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                (yoAction!!.value as Function0<*>).invoke()
            })
        }
        var offset = 0f
        detectHorizontalDragGestures(
            onDragStart = { offset = 0f },
            onDragEnd = { drag(offset, true) },
            onDragCancel = { drag(0f, true) },
        ) { _, dx ->
            offset += dx
            drag(offset, false)
        }
    }

    /** A drag of [offset] pixels so far; at its end, one past half the row's width swipes it away. */
    fun drag(offset: Float, ended: Boolean) {
        (dragAction!!.value as RowCallback?)?.onDrag(offset, ended)
        val width = rowWidth!!.value ?: 0f
        if (ended && width > 0f && Math.abs(offset) > width / 2) {
            @Suppress("UNCHECKED_CAST")
            (swipeAction!!.value as Function1<Any?, Any?>?)?.invoke(if (offset > 0) 1 else -1)
        }
    }
}
