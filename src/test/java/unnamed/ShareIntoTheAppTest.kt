/*
 * Feeds share intents to ShareIntentViewModel, either directly or as MainActivity's starting
 * intent. Content URIs are served from in-memory streams registered on Robolectric's resolver. A
 * share whose EXTRA_SHORTCUT_ID names a friend is sent to that friend. With no friend named, the
 * items wait in pendingItems until a friend's row is tapped. Delivery is checked by syncing the
 * receiving account from the hub, and pendingItems emptying shows the share is over. An unreadable
 * URI must set the controller's banner.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.YoEvent

/** A photo shared to a friend's direct-share target arrives at that friend as a photo Yo, photos shared naming no friend go by a row, and what the share sheet hands in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareIntoTheAppTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var controller: AccountRecovery

    /**
     * A 40 by 30 bitmap compressed as JPEG at quality 90 is the content of every shared photo.
     */
    private val photo = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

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
        // The friend is matched by user id, and its key is what the share passes as the shortcut
        // id.
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        val uri = Uri.parse("content://gallery/photo/1")
        Shadows.shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SHORTCUT_ID, friend.key)
        val model = ShareIntentViewModel(app)
        model.handleIntent(share)
        var got = emptyList<MessageKind>()
        val deadline = System.currentTimeMillis() + 15_000
        // This polls for up to 15 seconds, every 100 ms: it idles the main looper, syncs the other
        // account with 0u, and keeps only Message events.
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            got = other.sync(0u).filterIsInstance<YoEvent.Message>().map { it.kind }
        }
        assertEquals(1, got.size)
        assertEquals(true, got[0] is MessageKind.Photo)
        // Sent, the share is over.
        waitFor { (model.pendingItems.value as List<*>).isEmpty() }
    }

    /** With no friend named: while two shared photos wait, each row keeps its friend's name; the chosen friend's row sends them to that friend alone. */
    @Test
    fun twoSharedPhotosGoToTheFriendWhoseRowIsTapped() {
        val me = OtherPhone.freshName()
        runBlocking { controller.registerUsername(me, null) }
        // Two accounts are signed up; the first is the one whose row gets tapped.
        val (chosen, other) = List(2) { OtherPhone.signUp(OtherPhone.freshName()) }
        // Both are added as friends so that each has a row.
        for (phone in listOf(chosen, other)) runBlocking { controller.addFriendByUsername(phone.username()!!, false) }
        // Friends both ways: the hub holds no second photo back for a request.
        chosen.accept(me)
        val photos = arrayListOf(Uri.parse("content://gallery/photo/3"), Uri.parse("content://gallery/photo/4"))
        for (uri in photos) Shadows.shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos)
        // The share is the activity's starting intent, so the activity receives it at launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java, share).setup().get()
        val root = ContentSetter.of(activity).rootNode
        // The wait ends only when both photos are pending and the other friend's row is drawn, so
        // the rows exist before the tap.
        waitFor { (activity.getViewModel().pendingItems.value as List<*>).size == 2 && root.find(other.username()!!) != null }
        root.find(chosen.username()!!).click()
        val got = ArrayList<MessageKind>()
        // Each round appends what sync returns, and the wait ends when exactly two messages have
        // been collected.
        waitFor { got.addAll(chosen.sync(0u).filterIsInstance<YoEvent.Message>().map { it.kind }); got.size == 2 }
        assertEquals(true, got.all { it is MessageKind.Photo })
        waitFor { (activity.getViewModel().pendingItems.value as List<*>).isEmpty() }
        // The friend who was not tapped must have received no message.
        assertEquals(0, other.sync(0u).count { it is YoEvent.Message })
    }

    /**
     * This waits up to 15 seconds, idling the main looper every 50 ms, then asserts the condition
     * once more.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(true, done())
    }

    /** Only content: URIs are taken, each once; an intent with none leaves the share as it was; an unreadable one says so. */
    @Test
    fun aShareTakesEachContentUriOnceAndSaysWhenOneCannotBeRead() {
        val photo = Uri.parse("content://gallery/photo/2")
        Shadows.shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(5)))
        // A file: URI to a nine-byte file, which the share must leave out.
        val file = Uri.fromFile(File(app.filesDir, "shared.jpg").apply { writeBytes(ByteArray(9)) })
        val model = ShareIntentViewModel(app)
        // The same content URI twice plus the file URI must yield a single item.
        model.handleIntent(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(photo, photo, file)))
        // An intent carrying only a file URI adds nothing and must not clear what is already
        // pending.
        model.handleIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, file))
        waitFor { (model.pendingItems.value as List<*>).isNotEmpty() }
        // Each pending item is a URI whose path is a file holding the shared bytes. The one
        // five-byte length shows the content photo was taken once and the file was not.
        assertEquals(listOf(5L), (model.pendingItems.value as List<*>).map { File((it as Uri).path!!).length() })

        val gone = Uri.parse("content://gallery/photo/gone")
        // Opening this URI throws FileNotFoundException.
        Shadows.shadowOf(app.contentResolver).registerInputStreamSupplier(gone) { throw FileNotFoundException() }
        model.handleIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, gone))
        val message = app.getString(R.string.ui_couldn_t_open_this_photo_or_video)
        // The failure reaches the controller's banner as the could-not-open string.
        waitFor { controller.stateFlow.value.banner == message }
    }
}
