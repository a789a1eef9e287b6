/*
 * Checks the two forms RecoveryKeyExporter2 writes into an in-memory stream. As these tests call
 * it, a last argument of 0 gives a plain text file headed with the username, and 1 gives a card
 * image.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The recovery key the user saves, as a text file or as a card with its QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoveryKeyExporterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * AppState(-1) is copied with a username so the export's header can name the account.
     */
    private val state = AppState(-1).copy(username = "anna")

    @Test
    fun theKeyIsSavedAsTextInGroupsOfFour() {
        val out = ByteArrayOutputStream()
        RecoveryKeyExporter2(context.resources, state, null, 0).invoke(out, "ABCDEFGHIJ", null)
        // Ten symbols in groups of four leave a last group of two: ABCD EFGH IJ. The text ends
        // with one newline.
        assertEquals("Yo recovery key for anna\n\nABCD EFGH IJ\n", out.toString("UTF-8"))
    }

    @Test
    fun theKeyIsSavedAsACard() {
        val out = ByteArrayOutputStream()
        RecoveryKeyExporter2(context, state, null, 1).invoke(out, "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", null)
        // The bytes must decode as an image, and the card's size is fixed at 1170 by 1320 pixels
        // for this 32-symbol key.
        val card = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        assertEquals(1170, card.width)
        assertEquals(1320, card.height)
    }
}
