/* Stands for CameraX core internals (not served): TransformMath = TransformUtils. */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

object TransformMath {
    @JvmStatic
    fun toRectF(size: Size): RectF = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())

    @JvmStatic
    fun toSize(rect: Rect): Size = Size(rect.width(), rect.height())

    @JvmStatic
    fun rotate(degrees: Int, size: Size): Size = if (degrees % 180 == 0) size else Size(size.height, size.width)

    /** Whether the two sizes have the same aspect ratio, to within a pixel when rounding is allowed. */
    @JvmStatic
    fun isAspectMatch(first: Size, roughly: Boolean, second: Size): Boolean {
        val a = first.width.toLong() * second.height
        val b = second.width.toLong() * first.height
        return if (roughly) Math.abs(a - b) <= maxOf(first.width, second.width) else a == b
    }

    /** Maps source onto target after turning it by degrees and, when asked, mirroring it. */
    @JvmStatic
    fun rectToRect(source: RectF, target: RectF, degrees: Int, mirroring: Boolean): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, RectF(-1f, -1f, 1f, 1f), Matrix.ScaleToFit.FILL)
        matrix.postRotate(degrees.toFloat())
        if (mirroring) matrix.postScale(-1f, 1f)
        val toTarget = Matrix()
        toTarget.setRectToRect(RectF(-1f, -1f, 1f, 1f), target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(toTarget)
        return matrix
    }
}
