package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.SnapshotMutableState
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import java.io.ByteArrayOutputStream
import java.io.File
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.YoKt
import uniffi.yo.sealMedia

/** J28: a photo the other phone sends is fetched by the media sync, shown once (consumed), and the viewing ends settled. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewReceivedPhotoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aReceivedPhotoIsViewedOnce() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val controller = ThemeHolder.get(app)
        val me = OtherPhone.freshName()
        runBlocking { controller.registerUsername(me, null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }

        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val sealed = sealMedia(jpeg, 40u, 30u)
        other.uploadMediaTo(SendTarget.Contact(me), sealed.media, sealed.ciphertext)
        other.send(SendTarget.Contact(me), MessageKind.Photo(sealed.media))

        val closed = BooleanArray(1)
        val file = File.createTempFile("view-", ".mp4", app.cacheDir)
        runBlocking {
            controller.processEvents(controller.client!!.sync(0u), controller.client, null)
            controller.refreshContacts()
            val item = controller.stateFlow.value.media.single() as InboxItem
            val bytes = withTimeout(15_000) { controller.sessionStore.fetchPhoto(item) }
            assertEquals(30, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).height)

            PlaybackRecovery.recover(controller, object : Task { override fun invoke(): Any = run { closed[0] = true } },
                SnapshotMutableState(null), controller.clientGeneration, listOf(item), listOf(item), listOf(file))
            withTimeout(15_000) { while (controller.stateFlow.value.media.isNotEmpty() || file.exists()) kotlinx.coroutines.delay(50) }
        }
        assertTrue(closed[0])
        assertFalse(file.exists())
        assertTrue(runBlocking { controller.sessionStore.listUnconsumed() }.isEmpty())
    }
}
