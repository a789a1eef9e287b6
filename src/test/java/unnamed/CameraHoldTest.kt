package unnamed

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import uniffi.yo.MessageKind
import uniffi.yo.YoEvent
import uniffi.yo.YoKt

/** In the camera (opened as the camera tile opens it), holding a friend's row sends them a photo, a longer hold a clip. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CameraHoldTest {
    /** Signed in with a friend, MainActivity opened as YoCameraTile opens it: the other phone, the friend's row. */
    private fun camera(undo: Boolean = false): Pair<uniffi.yo.YoClient, UiNode> {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val app = RuntimeEnvironment.getApplication()
        val lens = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(lens).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(lens).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", lens)
        val controller = ThemeHolder.get(app)
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        // The contact page's "Undo a Yo": what goes to them is held for the undo time.
        if (undo) runBlocking { controller.setUndo(friend, true, friend.undoSeconds) }
        val tile = Intent(Intent.ACTION_VIEW, Uri.parse("yo://camera")).setPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, tile).setup().get()
        ShadowLooper.idleMainLooper()
        return other to ContentSetter.of(activity).rootNode.find(friend.name)!!
    }

    private fun received(other: uniffi.yo.YoClient): List<MessageKind> {
        var got = emptyList<MessageKind>()
        val deadline = System.currentTimeMillis() + 15_000
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            got = other.sync(0u).filterIsInstance<YoEvent.Message>().map { it.kind }
        }
        return got
    }

    @Test
    fun holdingAFriendsRowSendsThemAPhoto() {
        val (other, row) = camera()
        row.hold()
        val got = received(other)
        assertEquals(1, got.size)
        assertEquals(true, got[0] is MessageKind.Photo)
    }

    @Test
    fun aLongerHoldSendsTheClipRecordedUntilTheRelease() {
        val (other, row) = camera()
        row.press()
        Thread.sleep(1200)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        row.release()
        val got = received(other)
        assertEquals(1, got.size)
        assertEquals(true, got[0] is MessageKind.Video)
    }

    /** A photo held for the undo time is the home row's draft, whose click takes it back; past the undo time the friend has nothing. */
    @Test
    fun aHeldPhotoIsTakenBackFromItsRowBeforeItsUndoTime() {
        val (other, row) = camera(undo = true)
        row.hold()
        val controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
        val home = ContentSetter.of(Robolectric.buildActivity(MainActivity::class.java).setup().get()).rootNode
        val deadline = System.currentTimeMillis() + 15_000
        while (home.find("1\u00d7") == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        home.find("1\u00d7").click()
        // Past the undo time (listTimings' undoMs), nothing went.
        val end = System.currentTimeMillis() + 6_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertEquals(null, home.find("1\u00d7"))
        assertEquals(emptyList<MediaItem>(), controller.sessionStore.outbox)
        assertEquals(0, other.sync(0u).count { it is YoEvent.Message })
    }

    /** A clip whose file can't be written is not sent, and the app says it couldn't record. */
    @Test
    fun aClipThatCannotBeWrittenIsNotSent() {
        val (other, row) = camera()
        val application = RuntimeEnvironment.getApplication()
        // Where the clip would go is a file, not a folder.
        application.cacheDir.apply { deleteRecursively(); writeText("") }
        row.press()
        Thread.sleep(1200)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        row.release()
        val controller = ThemeHolder.get(application)
        val deadline = System.currentTimeMillis() + 15_000
        while (controller.stateFlow.value.error == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(application.getString(app.jalvero.android.floss.R.string.ui_couldn_t_record_video), controller.stateFlow.value.error)
        assertEquals(0, other.sync(0u).count { it is YoEvent.Message })
    }

    /** With no account signed in, nothing is queued to send, and the log says to sign in first. */
    @Test
    fun withoutAnAccountNothingIsQueued() {
        val controller = TestHub.controller()
        assertEquals(null, runBlocking { controller.sessionStore.sendMedia("someone", byteArrayOf(1, 2, 3), 1, 1, false, 0, false) })
        val signIn = RuntimeEnvironment.getApplication().getString(app.jalvero.android.floss.R.string.sign_in_first)
        assertEquals(true, ShadowLog.getLogsForTag("YoMedia").any { it.msg == signIn })
    }
}
