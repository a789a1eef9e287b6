package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.widget.VideoView
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.sealMedia

/** From the screen: a photo the other phone sends opens in the viewer over the home list; a tap past it ends the viewing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewReceivedPhotoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private val controller = TestHub.controller()

    /** Signed in, a friend's photo (and then a video, with [video]) has come in and been fetched: the friend. */
    private fun aPhotoCameIn(video: Boolean = false): Friend {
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
        if (video) {
            val clip = sealMedia(ByteArray(64) { it.toByte() }, 40u, 30u)
            other.uploadMediaTo(SendTarget.Contact(me), clip.media, clip.ciphertext)
            other.send(SendTarget.Contact(me), MessageKind.Video(clip.media, 1000u))
        }
        runBlocking {
            controller.processEvents(controller.client!!.sync(0u), controller.client, null)
            controller.refreshContacts()
        }
        waitFor { runBlocking { controller.sessionStore.listUnconsumed() }.let { it.size == (if (video) 2 else 1) && it.all { i -> i.ready } } }
        return friend
    }

    @Test
    fun aReceivedPhotoIsViewedOnce() {
        val friend = aPhotoCameIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        controller.openViewer(friend)
        val root = ContentSetter.of(activity).rootNode
        // The home list shows the name too until the viewer replaces it.
        waitFor { root.find(friend.name)?.image != null }
        assertEquals(30, (root.find(friend.name).image as Bitmap).height)
        // The hub can't be reached as the viewing ends: marking it seen fails, and the viewing still settles.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        down.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        down.start()
        ServerConfig.url = "http://127.0.0.1:" + down.address.port
        root.find(friend.name).click()
        waitFor { controller.screen.value == null && controller.stateFlow.value.media.isEmpty() }
        down.stop(0)
        assertNull(controller.screen.value)
        assertTrue(controller.stateFlow.value.media.isEmpty())
        assertTrue(runBlocking { controller.sessionStore.listUnconsumed() }.isEmpty())
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000L
        while (!what() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** From the row: its incoming panel's tap shows the photo, a tap the video; the video's end ends the viewing, and both are marked seen. */
    @Test
    fun aPhotoAndAVideoOpenFromTheRowsPanelAndAreMarkedSeen() {
        val friend = aPhotoCameIn(video = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = ContentSetter.of(activity).rootNode
        // The panel shows the sender's initial.
        waitFor { root.find(friend.name.take(1)) != null }
        root.find(friend.name.take(1)).click()
        waitFor { root.find(friend.name)?.image is Bitmap }
        root.find(friend.name).click()
        waitFor { root.getChildren().singleOrNull()?.image is VideoView }
        // The hub that hears the viewing's seen marks.
        val seen = ArrayList<String>()
        val hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") {
            val seenMark = it.requestURI.path.endsWith("/seen")
            if (seenMark) synchronized(seen) { seen += String(it.requestBody.readBytes()) }
            it.sendResponseHeaders(if (seenMark) 200 else 503, -1); it.close()
        }
        hub.start()
        ServerConfig.url = "http://127.0.0.1:" + hub.address.port
        // The video plays to its end.
        Shadows.shadowOf(root.getChildren().single().image as VideoView).onCompletionListener.onCompletion(null)
        waitFor { controller.screen.value == null && synchronized(seen) { seen.isNotEmpty() } }
        hub.stop(0)
        assertNull(controller.screen.value)
        assertTrue(seen.single().contains(friend.user!!))
        assertTrue(runBlocking { controller.sessionStore.listUnconsumed() }.isEmpty())
    }

    /** A photo whose file is gone shows that it could not be opened, and the viewing goes on past it. */
    @Test
    fun aPhotoWhoseFileIsGoneIsSkipped() {
        val friend = aPhotoCameIn()
        val item = runBlocking { controller.sessionStore.listUnconsumed() }.single()
        controller.sessionStore.store.deleteFile(Delay.inboxFileKey(item.id))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.openViewer(friend)
        waitFor { controller.screen.value == null }
        assertNull(controller.screen.value)
        assertEquals(app.getString(R.string.ui_couldn_t_open_this_photo_or_video), controller.stateFlow.value.error)
    }
}
