package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A row's press and hold (kind 0): a press marks the row [pressed] and tells [pressAction] (true,
 * then false when its tap or hold ends); a long press hands [holdAction] the row's height, where the camera
 * starts recording to this friend.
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
            },
            onTap = { release() },
            onLongPress = {
                (holdAction!!.value as Function1<Any?, Any?>?)?.invoke(rowHeight!!.value)
                release()
            },
        )
    }

    /** The press ends with its tap or its hold. */
    @Suppress("UNCHECKED_CAST")
    private fun release() {
        pressed!!.value = false
        (pressAction!!.value as Function1<Any?, Any?>?)?.invoke(false)
    }
}
