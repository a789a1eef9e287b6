/*
 * Stand-in for androidx.core's Canvas.withTranslation (not served): block draws with the canvas
 * moved by (x, y), and the canvas is put back as it was afterwards, even when block throws.
 */
package androidx.core.graphics

import android.graphics.Canvas

inline fun Canvas.withTranslation(x: Float = 0f, y: Float = 0f, block: Canvas.() -> Unit) {
    val checkpoint = save()
    translate(x, y)
    try {
        block()
    } finally {
        restoreToCount(checkpoint)
    }
}
