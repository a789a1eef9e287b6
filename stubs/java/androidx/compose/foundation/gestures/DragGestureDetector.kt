/*
 * Stand-in for Compose's detectHorizontalDragGestures: the stand-in delivers no pointer events, so
 * the callbacks are given to the node the gesture handler runs on (a test's swipe(dx) is one drag
 * of dx pixels: start, one move, end), then the detector waits until the handler is cancelled.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) {
    val node = this as? unnamed.NodePointerScope
    if (node != null) {
        node.onDrag = { dx: Float ->
            onDragStart(Offset.Zero)
            onHorizontalDrag(PointerInputChange(), dx)
            onDragEnd()
        }
    }
    awaitCancellation()
}
