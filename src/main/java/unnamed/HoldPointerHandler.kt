package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A row's press and hold (kind 0): a press marks the row [pressed] and tells [pressAction] (true,
 * then false when its tap or hold ends, or the press is cancelled); a long press hands [holdAction]
 * the row's height, where the camera starts recording to this friend.
 */
class HoldPointerHandler(@JvmField val kind: Byte) : PointerInputEventHandler {
    @JvmField var holdAction: MutableValue? = null
    @JvmField var rowHeight: FloatHolder? = null
    @JvmField var pressed: MutableValue? = null
    @JvmField var pressAction: MutableValue? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = {
                pressed!!.value = true
                (pressAction!!.value as Function1<Any?, Any?>?)?.invoke(true)
                // A press that ends in neither a tap nor a hold (dragged or scrolled away) ends here.
                if (!tryAwaitRelease()) release()
            },
            onTap = { release() },
            onLongPress = {
                (holdAction!!.value as Function1<Any?, Any?>?)?.invoke(rowHeight!!.value)
                release()
            },
        )
    }

    /** The press ends with its tap, its hold or its cancelling. */
    @Suppress("UNCHECKED_CAST")
    private fun release() {
        pressed!!.value = false
        (pressAction!!.value as Function1<Any?, Any?>?)?.invoke(false)
    }
}
