package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** "share my Yo code" shows the profile link's code and exports it as a PNG card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapExportJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theCodeIsShownAndExported() {
        val code = BitmapExportJob(context, "anna", null, 0).invoke(null, null) as Bitmap
        assertEquals(CodeImages.SIZE, code.width)
        val uri = BitmapExportJob(context, "anna", null, 1).invoke(null, null) as android.net.Uri
        assertEquals("content://" + context.packageName + ".files/exports/yo-code.png", uri.toString())
        val card = File(context.cacheDir, "exports/yo-code.png")
        val image = BitmapFactory.decodeFile(card.path)
        assertEquals(CodeImages.SIZE, image.width)
        assertEquals(CodeImages.SIZE + CodeImages.SIZE / 4, image.height)
        // Only the card stays: the temporary file it was written to is gone.
        assertEquals(listOf("yo-code.png"), card.parentFile!!.list()!!.toList())
    }
}
