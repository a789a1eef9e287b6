package unnamed

import android.app.Application
import android.graphics.Bitmap
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.sealMedia

/** J28 from the screen: a photo the other phone sends opens in the viewer over the home list; a tap past it ends the viewing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewReceivedPhotoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aReceivedPhotoIsViewedOnce() {
        val controller = TestHub.controller()
        val me = OtherPhone.freshName()
        runBlocking { controller.registerUsername(me, null) }
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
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

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        controller.openViewer(friend)
        val root = ContentSetter.of(activity).rootNode
        // The home list shows the name too until the viewer replaces it.
        waitFor { root.find(friend.name)?.image != null }
        assertEquals(30, (root.find(friend.name).image as Bitmap).height)
        root.find(friend.name).click()
        waitFor { controller.screen.value == null && controller.stateFlow.value.media.isEmpty() }
        assertNull(controller.screen.value)
        assertTrue(runBlocking { controller.sessionStore.listUnconsumed() }.isEmpty())
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000L
        while (!what() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
