/*
 * Stand-in for Compose's detectTapGestures: the stand-in delivers no pointer events, so the
 * handlers are given to the node the gesture handler runs on (a test's click is a tap at the
 * node's origin, its hold a long press), then the detector waits until the handler is cancelled.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: (suspend PressGestureScope.(Offset) -> Unit)? = null,
    onTap: ((Offset) -> Unit)? = null,
) {
    val node = this as? unnamed.NodePointerScope
    if (node != null) {
        if (onTap != null) node.onTap = { onTap(Offset.Zero) }
        if (onLongPress != null) node.onLongPress = { onLongPress(Offset.Zero) }
    }
    awaitCancellation()
}

/** Where a press handler waits for its press to end: true when released, false when cancelled. */
interface PressGestureScope {
    suspend fun tryAwaitRelease(): Boolean
}
