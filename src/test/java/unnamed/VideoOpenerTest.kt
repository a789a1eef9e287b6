package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.runtime.SnapshotMutableState
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import java.io.ByteArrayOutputStream
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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

/** J28 at the viewer's opener: a received photo is loaded and shown; past the last item the viewer closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VideoOpenerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aReceivedPhotoIsShownThenTheViewerCloses() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val controller = ThemeHolder.get(app)
        val me = OtherPhone.freshName()
        runBlocking { controller.registerUsername(me, null) }
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val sealed = sealMedia(jpeg, 40u, 30u)
        other.uploadMediaTo(SendTarget.Contact(me), sealed.media, sealed.ciphertext)
        other.send(SendTarget.Contact(me), MessageKind.Photo(sealed.media))
        runBlocking {
            controller.processEvents(controller.client!!.sync(0u), controller.client, null)
            controller.refreshContacts()
        }
        val item = controller.stateFlow.value.media.single() as InboxItem
        val closed = BooleanArray(1)
        val thumbnail = SnapshotMutableState(null)
        val loaded = SnapshotMutableState(false)
        val index = SnapshotMutableState(0)
        val seen = ArrayList<InboxItem>()
        val opener = VideoOpener(listOf(item), seen, controller, SnapshotMutableState(null), SnapshotMutableState(0f), loaded,
            thumbnail, SnapshotMutableState(null), SnapshotMutableState(0f), SnapshotMutableState(null), index,
            object : Task { override fun invoke(): Any = run { closed[0] = true } }, controller.clientGeneration, ArrayList<Any?>(),
            emptyMap(), app, app.resources)
        runBlocking { withTimeout(15_000) { opener.invoke(this) } }
        assertEquals(30, (thumbnail.value as Bitmap).height)
        assertEquals(true, loaded.value)
        assertEquals(listOf(item), seen)
        index.i(1)
        runBlocking { opener.invoke(this) }
        assertTrue(closed[0])
    }
}
