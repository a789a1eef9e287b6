/* Stand-in: Compose's Offset arithmetic on packed longs (x in the high 32 bits) under its shrunk name: e is minus. */
package unnamed

import androidx.compose.ui.geometry.Offset

object q93 {
    @JvmStatic
    fun e(a: Long, b: Long): Long = Offset(Offset(a).x - Offset(b).x, Offset(a).y - Offset(b).y).packedValue
}
