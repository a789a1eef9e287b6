package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The Yo code: a QR of a user's profile link (YoScreens.buildProfileUrl, which HandleDeepLink opens),
 * and the card BitmapExportJob shares, the code above the name.
 */
object CodeImages {
    /** Side of the code, in pixels. */
    const val SIZE = 512

    @JvmStatic
    fun encode(context: Context, username: String): Bitmap {
        val matrix = QRCodeWriter().encode(YoScreens.buildProfileUrl(username), BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun render(context: Context, username: String, code: Bitmap): Bitmap {
        val card = Bitmap.createBitmap(SIZE, SIZE + SIZE / 4, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(code, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = SIZE / 10f
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(username, SIZE / 2f, SIZE + SIZE / 8f, paint)
        return card
    }
}
