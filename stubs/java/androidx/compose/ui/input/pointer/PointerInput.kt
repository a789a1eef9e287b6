/*
 * Stand-in for Compose's pointer input types: a node's gesture handler runs in a PointerInputScope
 * (unnamed.NodePointerScope). No pointer events are delivered; the gesture detectors (see
 * detectTapGestures) hand their callbacks to the node, which a test's click or hold runs.
 */
package androidx.compose.ui.input.pointer

interface PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

/** One pointer's change in a gesture (the stand-in delivers none, so it carries nothing). */
class PointerInputChange
