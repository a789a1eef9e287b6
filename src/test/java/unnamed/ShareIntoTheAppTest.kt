package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.YoEvent

/** J13: a photo shared to a friend's direct-share target arrives at that friend as a photo Yo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareIntoTheAppTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    @Test
    fun aSharedPhotoReachesTheFriend() {
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val uri = Uri.parse("content://gallery/photo/1")
        Shadows.shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SHORTCUT_ID, friend.key)
        ShareIntentViewModel(app).handleIntent(share)
        var got = emptyList<MessageKind>()
        val deadline = System.currentTimeMillis() + 15_000
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            got = other.sync(0u).filterIsInstance<YoEvent.Message>().map { it.kind }
        }
        assertEquals(1, got.size)
        assertEquals(true, got[0] is MessageKind.Photo)
    }
}
