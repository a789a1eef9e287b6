/*
 * Stand-in for Compose's pointer input types: a gesture handler runs in a PointerInputScope. The
 * stand-in delivers no pointer events (a test clicks nodes), so a handler is kept on its node only.
 */
package androidx.compose.ui.input.pointer

interface PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
